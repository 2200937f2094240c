package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class ClickItemRecommendedProductCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * Non-matching intents never reach downstream. Downstream exceptions propagate back to
     * upstream.
     */
    override suspend fun emit(value: T) {
        if (value is Intent.ClickItemRecommendedProductIntent) {
            downstream.emit(value)
        }
    }
}
