/*
 * Operator form of ClickItemCountryMapCollector: collecting the returned flow collects the
 * upstream and maps each click intent to an effect pair. The upstream must carry only
 * ClickItemCountryIntent values.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Any>.clickItemCountryMapFlow(viewModel: CountriesViewModel) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> = object : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        this@clickItemCountryMapFlow.collect(ClickItemCountryMapCollector(collector, viewModel))
    }
}
