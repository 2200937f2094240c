/*
 * Passes on only ClickButtonDeleteRecommendedProductIntent values, unchanged and in order, and
 * silently drops every other value.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

class CartViewModelInlinedIntent15Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(t: T) {
        if ((t is Intent.ClickButtonDeleteRecommendedProductIntent)) {
            downstream.emit(t)
        }
    }
}
