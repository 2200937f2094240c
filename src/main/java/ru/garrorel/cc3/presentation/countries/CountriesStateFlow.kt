/*
 * Adapts a flow of country lists into a flow of state-reducer and effect pairs by collecting the
 * source through a StateEmitter.
 */
package ru.garrorel.cc3.presentation.countries

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.region.Country

internal class CountriesStateFlow(private val flow: Flow<List<Country>>, private val model: CountriesViewModel) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each upstream list becomes exactly one emitted pair.
        flow.collect(StateEmitter(collector, model))
    }
}
