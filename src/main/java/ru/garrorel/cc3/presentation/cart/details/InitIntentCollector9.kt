package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

// Passes on only clicks on adding all recommended products.
class InitIntentCollector9(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * Other values, including null, are dropped silently without reaching the downstream
     * collector.
     */
    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickButtonAddAllRecommendedProductsIntent) {
            downstream.emit(value)
        }
    }
}
