/*
 * Each collection subscribes to the back-click intent flow afresh, wrapping the collector in an
 * EffectFlowMapCollector so every intent becomes one navigate-back reducer pair.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EffectFlowMapper(
    private val upstream: Flow<Intent.ClickBackAppBarIntent>,
    private val viewModel: PinCodeSettingsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        upstream.collect(EffectFlowMapCollector(collector, viewModel))
}
