/*
 * Forwards only ConfirmDialogDeleteCartProductIntent values from an Intent stream to the
 * downstream collector, and every other intent is dropped without effect.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelIntent12Collector(private val downstream: FlowCollector<Intent.ConfirmDialogDeleteCartProductIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ConfirmDialogDeleteCartProductIntent) downstream.emit(value)
    }
}
