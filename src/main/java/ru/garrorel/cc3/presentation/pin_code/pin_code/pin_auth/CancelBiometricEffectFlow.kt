/*
 * Turns an intent flow into state-updater and effect pairs, one keyboard effect per intent.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancelBiometricEffectFlow(
    private val source: Flow<Intent>,
    private val model: PinCodeAuthViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        // The source is collected only when this flow is collected.
        source.collect(CancelBiometricCollector(collector, model))
    }
}
