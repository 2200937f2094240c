/*
 * Returns the privacy and security navigation effect regardless of the given state.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

internal object NavigatePrivacyAfterFailureEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToPrivacySecurityEffect
}
