/*
 * Wraps each emitted country list in a State update through the view model and forwards the
 * resulting reducer and effects pair.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

class MappedStateCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: MasksViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val countries = value as List<State.CountryViewObject>
        // The lambda builds a new State from the countries alone, so every other State field takes
        // its constructor default.
        val pairFunctions = viewModel.state { State(countries = countries) }
        downstream.emit(pairFunctions)
    }
}
