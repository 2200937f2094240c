/*
 * Maps each incoming string to a pair of a state transform and an effects list by handing a
 * SelectFormReducer to model.state.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class OptionStateCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ProductDetailsViewModel,
) : FlowCollector<String> {
    /**
     * A new reducer is built for every value.
     */
    override suspend fun emit(value: String) = downstream.emit(
        model.state(SelectFormReducer(model, value))
    )
}
