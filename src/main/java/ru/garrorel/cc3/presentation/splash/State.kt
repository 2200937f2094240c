/*
 * Splash screen state, whose cover starts as Loading and can switch to an Error.
 */
package ru.garrorel.cc3.presentation.splash

import androidx.compose.runtime.Immutable
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

@Immutable
data class State(
    val coverState: CoverState = CoverState.Loading,
) {

    sealed interface CoverState {

        /**
         * Error keeps the intent to send again when the user retries.
         */
        @Immutable
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState

        data object Loading : CoverState
    }
}
