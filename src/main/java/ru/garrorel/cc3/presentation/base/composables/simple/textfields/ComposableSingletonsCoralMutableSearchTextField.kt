/*
 * Composable lambda that shows a CoralMutableSearchTextField 44 dp tall, driven by a remembered
 * TextFieldValue.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Holds a TextFieldValue rather than a String, so the whole value, including selection, is stored
 * and fed back to the field. It starts empty through the default constructor.
 */
val coralMutableSearchTextFieldLambda: @Composable () -> Unit = {
    var textFieldValue by remember { mutableStateOf(TextFieldValue()) }
    CoralMutableSearchTextField(
        modifier = Modifier.height(44.dp),
        value = textFieldValue,
        hintText = UiText("Hint"),
        onValueChanged = { textFieldValue = it },
    )
}
