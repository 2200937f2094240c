/*
 * Flow adapter that turns upstream intents into tab-selection state pairs through
 * SelectTabCollector.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each tab-click intent becomes one state reducer, with a fresh SelectTabCollector for every
 * collect.
 */
class SelectTabFlow(private val upstream: Flow<Intent>, private val viewModel: OfficesViewModel) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // This returns when upstream completes, and a ClassCastException from the collector ends
        // the collection.
        upstream.collect(SelectTabCollector(collector, viewModel))
    }
}
