/*
 * Exposes category item clicks as reducer and effect pairs by routing the upstream intents through
 * a category item collector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryItemFlow(
    private val upstream: Flow<Intent.ClickItemCategoriesIntent>,
    private val model: MainViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // The upstream is collected anew for every subscriber.
        upstream.collect(CategoryItemCollector(collector, model))
    }
}
