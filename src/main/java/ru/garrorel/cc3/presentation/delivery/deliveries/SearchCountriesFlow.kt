/*
 * Maps an Intent flow to pairs of a state function and effect functions: each collect wraps the
 * downstream collector in a SearchCountriesCollector that shares this view model.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlin.Pair

class SearchCountriesFlow(
    private val flow: kotlinx.coroutines.flow.Flow<Intent?>,
    private val viewModel: DeliveriesViewModel
) : kotlinx.coroutines.flow.Flow<Pair<(state: State) -> State, List<(state: State) -> Effect?>>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Pair<(state: State) -> State, List<(state: State) -> Effect?>>>) {
        flow.collect(SearchCountriesCollector(collector, viewModel))
    }
}
