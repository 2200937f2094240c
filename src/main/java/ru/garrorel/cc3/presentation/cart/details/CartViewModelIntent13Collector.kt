/*
 * Forwards only ClickButtonDeleteCartProductByMemberIntent values from an Intent stream to the
 * downstream collector, and every other intent is ignored.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelIntent13Collector(private val downstream: FlowCollector<Intent.ClickButtonDeleteCartProductByMemberIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonDeleteCartProductByMemberIntent) downstream.emit(value)
    }
}
