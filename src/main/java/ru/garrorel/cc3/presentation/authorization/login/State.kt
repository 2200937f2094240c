/*
 * Immutable snapshot of the login screen's UI, holding input text, toggles, button flags and error
 * dialog content, whose defaults describe the screen before any input.
 */
package ru.garrorel.cc3.presentation.authorization.login

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val isAppBarVisible: Boolean = false,
    val loginText: String = "",
    val passwordText: String = "",
    val isPasswordVisible: Boolean = false,
    val isRememberCredentials: Boolean = false,
    val isLoginButtonEnabled: Boolean = false,
    val isSkipSingingUpButtonVisible: Boolean = false,

    val isErrorDialogVisible: Boolean = false,
    val errorData: ErrorData = ErrorData(
        UiText.EMPTY,
        UiText.EMPTY
    ),
    val coverState: CoverState? = CoverState.Loading
) {
    /**
     * An open interface, so other cover states can implement it; coverState starts as Loading and
     * may also be null.
     */
    interface CoverState {
        data object Loading : CoverState
    }
}
