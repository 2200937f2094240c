/*
 * Forwards only Intent.ConfirmDialogDeleteRecommendedProductIntent values to the downstream
 * collector and drops every other item, null included.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

class CartViewModelInlinedIntent16Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(t: T) {
        if ((t is Intent.ConfirmDialogDeleteRecommendedProductIntent)) {
            downstream.emit(t)
        }
    }
}
