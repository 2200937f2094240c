/*
 * Texts the success screen shows; both default to UiText.EMPTY until filled.
 */
package ru.garrorel.cc3.presentation.profile.statements.success

import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val date: UiText = UiText.EMPTY,
    val month: UiText = UiText.EMPTY
)
