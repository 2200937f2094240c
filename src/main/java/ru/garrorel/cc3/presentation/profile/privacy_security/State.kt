/*
 * Immutable screen state holding privacy flags and an optional coverState, which is null by
 * default and may be Loading or an Error carrying ErrorData and an Intent.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val privacy: PrivacyViewObject = PrivacyViewObject(),
    val coverState: CoverState? = null,
) {

    interface CoverState {

        data object Loading : CoverState

        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState
    }

    /**
     * All five flags default to false, so State() needs no arguments.
     */
    data class PrivacyViewObject(
        val hideEmail: Boolean = false,
        val hidePhone: Boolean = false,
        val hideMessengers: Boolean = false,
        val hidePurchases: Boolean = false,
        val denyRegistrationByPhone: Boolean = false,
    )
}
