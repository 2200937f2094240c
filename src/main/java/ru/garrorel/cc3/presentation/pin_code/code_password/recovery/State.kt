/*
 * Immutable screen snapshot; the defaults give an empty, disabled form with a zero timer, no code
 * error and no cover.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val email: String = "",
    val code: String = "",
    val timer: Int = 0,
    val isButtonEnable: Boolean = false,
    val isCodeErrorVisible: Boolean = false,
    val coverState: CoverState? = null
) {

    sealed interface CoverState {
        data object Loading : CoverState
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }
}
