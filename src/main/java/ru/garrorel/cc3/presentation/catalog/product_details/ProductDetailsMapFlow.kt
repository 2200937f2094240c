/*
 * Adapts an upstream flow into state and effect update pairs by passing each value to
 * ProductDetailsFlowCollector around the downstream collector; upstream runs again on every
 * collect.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailsMapFlow<T>(
    private val upstream: Flow<T>,
    private val model: ProductDetailsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(ProductDetailsFlowCollector(collector, model))
    }
}
