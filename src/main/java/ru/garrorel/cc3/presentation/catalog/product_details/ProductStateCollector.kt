/*
 * Turns each product id into a pair of a state transform and an effects list by handing a
 * SelectProductReducer to model.state, then emits it downstream.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class ProductStateCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ProductDetailsViewModel,
) : FlowCollector<Long> {
    override suspend fun emit(productId: Long) = downstream.emit(
        model.state(SelectProductReducer(model, productId))
    )
}
