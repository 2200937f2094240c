/*
 * Holds the confirm screen's entered code, empty by default, plus an optional cover state that is
 * either Loading or Error.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val code: String = "",
    val coverState: CoverState? = null
) {

    sealed interface CoverState {

        data object Loading : CoverState

        /**
         * Error carries the Intent to emit again on retry.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState

    }

}
