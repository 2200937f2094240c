package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject

/**
 * Each collect starts a new collection of upstream and feeds every value through
 * RequestStateCollector with the same model.
 */
class SearchStateFlow(
    private val upstream: Flow<Pair<Boolean, List<ProductViewObject>>>,
    private val model: SearchViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(RequestStateCollector(collector, model))
    }
}
