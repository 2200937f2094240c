/*
 * Forwards only ClickButtonChangeReceiverIntent values from an Intent stream to a typed
 * downstream, dropping all others.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonChangeReceiverCollector(private val downstream: FlowCollector<Intent.ClickButtonChangeReceiverIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // The is-check smart-casts value, so it fits the narrower downstream type.
        if (value is Intent.ClickButtonChangeReceiverIntent) downstream.emit(value)
    }
}
