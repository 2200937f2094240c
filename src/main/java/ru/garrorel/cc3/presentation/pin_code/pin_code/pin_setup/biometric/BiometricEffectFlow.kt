/*
 * Adapts a cold flow of biometric statuses into state-reducer and effect-list pairs.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus

class BiometricEffectFlow(
    private val upstream: Flow<BiometricStatus>,
    private val viewModel: PinCodeBiometricViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Every collect call wraps the downstream collector in a new BiometricEffectCollector,
        // which receives each status upstream emits.
        upstream.collect(BiometricEffectCollector(collector, viewModel))
    }
}
