/*
 * A cold flow adapter: each collect starts a new collection of upstream. Every search result is
 * passed through RequestStateCollector, which emits the matching state update to the caller's
 * collector.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject

class RequestStateFlow(
    private val upstream: Flow<Pair<Boolean, List<ProductViewObject>>>,
    private val model: SearchViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(RequestStateCollector(collector, model))
    }
}
