/*
 * Ignores the state and always yields navigation to privacy and security.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

internal object NavigatePrivacyAfterCancelEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToPrivacySecurityEffect
}
