/*
 * Forwards only Intent.ConfirmDialogDeleteAllRecommendedProductsIntent values to the downstream
 * collector and drops every other item, null included.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

class CartViewModelInlinedIntent18Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(t: T) {
        if ((t is Intent.ConfirmDialogDeleteAllRecommendedProductsIntent)) {
            downstream.emit(t)
        }
    }
}
