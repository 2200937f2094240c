/*
 * Flow wrapper that sends each upstream query through SearchMapCollector and emits one text-field
 * update pair per query.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchMapFlow(private val upstream: Flow<String>, private val viewModel: SearchViewModel) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        upstream.collect(SearchMapCollector(collector, viewModel))
}
