/*
 * Forwards only ConfirmDialogDeleteCartProductByMemberIntent values from an Intent stream to the
 * downstream collector, while every other intent is dropped without effect.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class CartViewModelIntent14Collector(private val downstream: FlowCollector<Intent.ConfirmDialogDeleteCartProductByMemberIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ConfirmDialogDeleteCartProductByMemberIntent) downstream.emit(value)
    }
}
