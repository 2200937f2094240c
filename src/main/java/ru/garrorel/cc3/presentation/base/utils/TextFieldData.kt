/*
 * Holds a text field's value, supporting text and error flag, defaulting to empty and false.
 */
package ru.garrorel.cc3.presentation.base.utils

data class TextFieldData(
    val text: String = "",
    val supportingText: UiText = UiText.EMPTY,
    val isError: Boolean = false
)
