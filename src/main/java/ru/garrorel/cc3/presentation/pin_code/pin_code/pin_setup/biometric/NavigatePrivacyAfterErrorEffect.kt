/*
 * Turns any state into the privacy and security navigation effect, unchanged.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

internal object NavigatePrivacyAfterErrorEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToPrivacySecurityEffect
}
