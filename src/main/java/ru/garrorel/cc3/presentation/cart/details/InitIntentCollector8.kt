package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

// Passes on only clicks on adding one recommended product.
class InitIntentCollector8(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * Other values, including null, are dropped silently without reaching the downstream
     * collector.
     */
    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickButtonAddRecommendedProductIntent) {
            downstream.emit(value)
        }
    }
}
