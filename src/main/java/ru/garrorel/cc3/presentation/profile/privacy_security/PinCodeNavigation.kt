/*
 * Chooses pin-code settings navigation when value is non-empty and pin-code setup when it is
 * empty; the state is ignored.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

class PinCodeNavigation(private val value: String) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return if (value.isNotEmpty()) Effect.NavigateToPinCodeSettingsEffect else Effect.NavigateToPinCodeSetupEffect
    }
}
