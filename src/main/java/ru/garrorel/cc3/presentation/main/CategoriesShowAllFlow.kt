/*
 * Adapts the stream of "show all categories" clicks into the main screen's stream of state
 * reducers paired with effect producers.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoriesShowAllFlow(
    private val upstream: Flow<Intent.ClickButtonCategoriesShowAllIntent>,
    private val model: MainViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call wraps the given collector in a new collector, so separate subscribers
        // share nothing but the model.
        upstream.collect(CategoriesShowAllCollector(collector, model))
    }
}
