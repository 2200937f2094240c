/*
 * Pairs a text with an error flag that defaults to true.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import ru.garrorel.cc3.presentation.base.utils.UiText

data class TextErrorState(
    val text: UiText = UiText.EMPTY,
    val isError: Boolean = true,
)
