/*
 * Wraps a Unit flow so that each Unit it emits reaches the collector as one navigate-to-cart pair.
 * Each call to collect collects the wrapped flow again through a new MapEffectCollector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapEffectFlow(
    private val flow: Flow<Unit>,
    private val viewModel: OrderDetailsViewModel,
): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        flow.collect(
            MapEffectCollector(collector, viewModel)
        )
    }
}
