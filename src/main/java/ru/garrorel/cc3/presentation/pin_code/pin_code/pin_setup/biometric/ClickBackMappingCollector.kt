/*
 * Turns each incoming back-click value into the pair built by viewModel.effect for the
 * privacy-security navigation effect, and emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackMappingCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PinCodeBiometricViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so any other value throws ClassCastException and ends the
        // collection.
        value as Intent.ClickBackIntent
        downstream.emit(viewModel.effect { Effect.NavigateToPrivacySecurityEffect })
    }
}
