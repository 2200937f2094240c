/*
 * Composable lambda that renders a CoralIdTextField inside a column, wired to local state.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

val coralIdTextFieldLambda: @Composable () -> Unit = {
    Column {
        // Remembered so typed text survives recomposition; it starts empty and each change
        // callback replaces it.
        var value by remember { mutableStateOf("") }
        CoralIdTextField(
            value = value,
            onValueChange = { newValue -> value = newValue }
        )
    }
}
