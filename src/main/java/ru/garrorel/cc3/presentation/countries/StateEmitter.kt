/*
 * Collector that converts each country list into view objects with flags and forwards a countries
 * state update downstream.
 */
package ru.garrorel.cc3.presentation.countries

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.region.Country

internal class StateEmitter(private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, private val model: CountriesViewModel) :
    FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        // with(model) brings the member extension toObject into scope.
        collector.emit(model.state(CountriesStateUpdate(value.map { with(model) { it.toObject() } })))
    }
}
