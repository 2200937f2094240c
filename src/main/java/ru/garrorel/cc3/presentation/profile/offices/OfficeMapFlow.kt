/*
 * Offers map-click handling as a Flow of update pairs. Each collect call collects the source again
 * through a new MapOfficeClickCollector, as MapOfficeClickTransform does.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OfficeMapFlow(
    private val source: Flow<Any?>,
    private val viewModel: OfficesViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(MapOfficeClickCollector(collector, viewModel))
    }
}
