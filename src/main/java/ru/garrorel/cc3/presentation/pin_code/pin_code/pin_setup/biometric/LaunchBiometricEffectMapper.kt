/*
 * Maps any state to the effect that launches the biometric prompt.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

internal object LaunchBiometricEffectMapper : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.LaunchBiometricEffect
}
