/*
 * Forwards only ClickButtonDeleteRecommendedProductIntent values from an Intent stream to the
 * downstream collector, and every other intent is silently ignored.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelIntent15Collector(private val downstream: FlowCollector<Intent.ClickButtonDeleteRecommendedProductIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonDeleteRecommendedProductIntent) downstream.emit(value)
    }
}
