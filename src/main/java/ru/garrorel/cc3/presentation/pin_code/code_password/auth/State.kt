/*
 * Immutable screen state, made of the typed code, a flag for showing its error, and an optional
 * cover that is null or one of three cases.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val code: String = "",
    val isCodeErrorVisible: Boolean = false,
    val coverState: CoverState? = null
) {
    sealed interface CoverState {


        data object Loading : CoverState
        data object ErrorAttemptsLimit : CoverState
        /**
         * Pairs the error shown on the cover with the Intent kept for a retry.
         */
        data class ErrorDefault(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }

}
