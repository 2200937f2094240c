/*
 * Passes on only FirstBindIntent values, unchanged and in order, and drops every other value, null
 * included.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

class InitIntentCollector6(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Intent.FirstBindIntent) {
            downstream.emit(value)
        }
    }
}
