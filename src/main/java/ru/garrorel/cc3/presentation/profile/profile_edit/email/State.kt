/*
 * Holds the email edit screen's immutable state, which by default has empty texts, an empty error
 * and a disabled accept button.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.email

import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val currentEmailText: String = "",
    val newEmailText: String = "",
    val errorText : UiText = UiText.EMPTY,
    val isAcceptButtonEnable : Boolean = false
)
