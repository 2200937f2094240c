/*
 * Adapts an intent flow into reducer-effect pairs: each collect subscribes upstream through a new
 * FilteredOfficesCollector, which turns search-text changes into a state holding the filtered
 * offices.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilteredOfficesFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: OfficesAvailabilityListViewModel
) : Flow<Pair<State.() -> State, List<State.() -> (Effect?)>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> (Effect?)>>>) {
        upstream.collect(
            FilteredOfficesCollector(collector, viewModel),
        )
    }
}
