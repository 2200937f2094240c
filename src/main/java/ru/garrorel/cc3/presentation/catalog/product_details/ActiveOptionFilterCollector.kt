package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class ActiveOptionFilterCollector(
    private val downstream: FlowCollector<Long>,
    private val model: ProductDetailsViewModel,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val state = model.currentState
        // State is read on every emit, and first throws if no option is active.
        val activeOption = state.options.first { it.isActive }

        // Only pass on product ids that differ from the currently active option
        if (value != activeOption.productId) {
            downstream.emit(value)
        }
    }
}
