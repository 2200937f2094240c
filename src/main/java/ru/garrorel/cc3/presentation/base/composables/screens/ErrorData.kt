/*
 * Holds an error's title and message as UiText values for display.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import ru.garrorel.cc3.presentation.base.utils.UiText

data class ErrorData(
    val title: UiText,
    val message: UiText
)
