/*
 * Maps each source value, which must be Unit or the cast throws, to one state-reducer and
 * effect-list pair from viewModel.effect, requesting the coarse-location permission, via a new
 * EffectFlowCollector per collection.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EffectFlow(
    private val sourceFlow : Flow<Any?>,
    private val viewModel : OfficesAvailabilityListViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        sourceFlow.collect(EffectFlowCollector(collector,viewModel))
    }
}
