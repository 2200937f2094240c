/*
 * Cold flow that re-emits each Unit from its upstream as the success navigation effect pair, so
 * collecting it twice collects upstream twice.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnableBiometricEffectFlow(
    private val upstream: Flow<Unit>,
    private val viewModel: PinCodeBiometricViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // The order and count of emissions match upstream exactly.
        upstream.collect(EnableBiometricEffectCollector(collector, viewModel))
    }
}
