/*
 * Turns a flow of country lists into the view model's reducer and effects pairs. The shared
 * MasksViewModel is passed to a new MappedStateCollector on every collect.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStateFlow(
    private val upstream: Flow<List<State.CountryViewObject>>,
    private val viewModel: MasksViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(MappedStateCollector(collector, viewModel))
    }
}
