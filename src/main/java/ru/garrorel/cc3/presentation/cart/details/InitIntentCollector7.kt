/*
 * Forwards Intent.ClickButtonOrderCheckoutIntent values to the wrapped collector, awaiting each
 * emit; null and all other values are dropped.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

// Passes on only checkout button clicks.
class InitIntentCollector7(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickButtonOrderCheckoutIntent) {
            downstream.emit(value)
        }
    }
}
