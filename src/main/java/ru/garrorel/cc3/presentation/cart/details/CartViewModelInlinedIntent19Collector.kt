/*
 * Forwards only Intent.OnDismissDeleteDialogIntent values downstream and drops every other item,
 * null included.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

class CartViewModelInlinedIntent19Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(t: T) {
        if ((t is Intent.OnDismissDeleteDialogIntent)) {
            downstream.emit(t)
        }
    }
}
