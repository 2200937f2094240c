/*
 * Maps each (enabled, status) pair to one effect pair for the shared collector. It picks
 * LaunchBiometricEffect or ShowKeyboardEffect, and viewModel.effect wraps the chosen effect before
 * it is emitted.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus

class PinCodeAuthViewModelTransformCollector<T : Pair<Boolean,BiometricStatus>>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: PinCodeAuthViewModel
    ) : FlowCollector<T> {
    // Biometrics count as usable only when enabled and the device reports READY
    override suspend fun emit(value: T) =
        if (value.first && value.second == BiometricStatus.READY) collector.emit(
            viewModel.effect {
                // For example, (true, READY) launches biometrics. (false, READY), or true with any
                // non-READY status, falls back to ShowKeyboardEffect.
                Effect.LaunchBiometricEffect
            }
        )
        else collector.emit(viewModel.effect { Effect.ShowKeyboardEffect })
}
