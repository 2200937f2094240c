/*
 * Wraps ChangeTextSearchMapCollector as a flow operator: each collection of the returned flow
 * collects the upstream and maps every search intent to a state pair.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Any?>.changeTextSearchMapFlow(viewModel: CountriesViewModel) : Flow<Pair<State.() -> State, List<State.() -> Effect>>>  = object : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        this@changeTextSearchMapFlow.collect(ChangeTextSearchMapCollector(collector, viewModel))
    }
}
