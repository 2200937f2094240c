/*
 * Each collection collects the Unit upstream through a StateFlowMapCollector, so every upstream
 * signal becomes one reducer pair built from the Loading-cover copy.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateFlowMapper(
    private val upstream: Flow<Unit>,
    private val viewModel: PinCodeSettingsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        upstream.collect(StateFlowMapCollector(collector, viewModel))
}
