/*
 * Presents a flow of close-action intents as a flow of state-reducer and effect-list pairs, with
 * the mapping done by CloseMappingCollector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CloseMappingFlow(
    private val upstream: Flow<Intent.ClickActionCloseIntent>,
    private val viewModel: PinCodeBiometricViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Nothing runs until collect is called, and each call subscribes to upstream again with a
        // new mapping collector.
        upstream.collect(
            CloseMappingCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
