/*
 * Lazily maps an upstream product-id flow to state-transform and effects pairs; each collect call
 * wraps the collector in a fresh ProductStateCollector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductStateFlow(
    private val upstream: Flow<Long>,
    private val model: ProductDetailsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = upstream.collect(ProductStateCollector(collector, model))
}
