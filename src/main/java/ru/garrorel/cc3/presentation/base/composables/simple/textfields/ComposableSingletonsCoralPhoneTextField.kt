/*
 * Composable lambda that shows two CoralPhoneTextField instances in a column. A spacer of the
 * theme's l dimension separates them, and another follows the second field. Both fields read and
 * write the same remembered phone string, taking the number from each change callback's argument,
 * so typing in either field updates both.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.github.dorvoria.drawable.Flags

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

val coralPhoneTextFieldLambda: @Composable () -> Unit = {
    androidx.compose.foundation.layout.Column {
        var phone by remember { mutableStateOf("") }
        // The first field uses a CompoundMask built with its defaults and a non-empty error text.
        CoralPhoneTextField(
            value = phone,
            hintText = UiText("Hint"),
            labelText = LabelText(
                text = UiText("Label"),
            ),
            mask = CompoundMask(),
            onValueChanged = {
                phone = it.number
            },
            errorText = UiText("Ошибка"),
        )
        Spacer(Modifier.height(CoralTheme.dimens.l))
        // The second field passes a flag, phone code and mask explicitly, and uses UiText.EMPTY as
        // its error text.
        CoralPhoneTextField(
            value = phone,
            hintText = UiText("Hint"),
            labelText = LabelText(
                text = UiText("Label"),
            ),
            mask = CompoundMask(
                flag = Flags.get("JP"),
                phoneCode = "+56",
                phoneMask = "##-##$$#(#)##",
            ),
            onValueChanged = {
                phone = it.number
            },
            errorText = UiText.EMPTY,
        )
        Spacer(Modifier.height(CoralTheme.dimens.l))
    }
}
