/*
 * Produces navigation to privacy and security for every state, ignoring its contents.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

internal object NavigatePrivacyAfterSuccessEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToPrivacySecurityEffect
}
