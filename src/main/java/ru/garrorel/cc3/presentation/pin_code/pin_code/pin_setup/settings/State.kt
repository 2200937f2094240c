/*
 * Immutable settings screen state holding PIN and biometric flags plus an optional cover, where
 * null means no cover is set.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val isPinCodeEnabled: Boolean = false,
    val isBiometricEnabled: Boolean = false,
    val isBiometricVisible: Boolean = false,
    val coverState: CoverState? = null
) {
    sealed interface CoverState {
        /**
         * Holds the error data together with the intent kept for a retry.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState

        data object Loading : CoverState
    }
}
