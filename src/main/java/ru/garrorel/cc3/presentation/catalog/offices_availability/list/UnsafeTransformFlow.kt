package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps product availability updates to a state reducer and the effects to emit.
class UnsafeTransformFlow(
    private val upstream: Flow<Any>,
    private val model: OfficesAvailabilityListViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Each collection wraps the downstream collector in a new UnsafeTransformCollector, so no
     * collector state is shared between collections.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        upstream.collect(UnsafeTransformCollector(collector, model))
}
