/*
 * Immutable PIN sign-in screen state: the entered code, whether its error shows, and an optional
 * cover.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val code: String = "",
    val isCodeErrorVisible: Boolean = false,
    val coverState: CoverState? = null
) {
    sealed interface CoverState {
        data object ErrorAttemptsLimit : CoverState
        /**
         * Keeps the Intent to send again when the user retries.
         */
        data class ErrorDefault(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState
        data object Loading : CoverState
    }
}
