/*
 * Turns each Unit from upstream into one emission of the failure-path navigation effect pair built
 * by the view model.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.FlowCollector

class DisableBiometricEffectCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PinCodeBiometricViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Upstream suspends until downstream finishes handling this pair.
        collector.emit(
            value = viewModel.effect(NavigatePrivacyAfterFailureEffect)
        )
    }
}
