/*
 * Passes only ClickButtonDeleteCartProductIntent values from an Intent stream on to the downstream
 * collector, silently dropping every other intent.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelIntent11Collector(private val downstream: FlowCollector<Intent.ClickButtonDeleteCartProductIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonDeleteCartProductIntent) downstream.emit(value)
    }
}
