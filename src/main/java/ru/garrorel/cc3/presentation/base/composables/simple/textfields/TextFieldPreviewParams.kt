/*
 * Carries one preview case, made of a field size and an error flag.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

data class TextFieldPreviewParams(
    val size: TextFieldSize,
    val isError: Boolean
)
