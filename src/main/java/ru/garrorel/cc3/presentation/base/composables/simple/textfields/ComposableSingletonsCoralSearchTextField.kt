/*
 * Composable lambda that shows a CoralSearchTextField with a hint; its change callback ignores
 * every input.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.base.utils.UiText

val coralSearchTextFieldLambda: @Composable () -> Unit = {
    CoralSearchTextField(
        hintText = UiText("Hint"),
        onValueChange = { },
    )
}
