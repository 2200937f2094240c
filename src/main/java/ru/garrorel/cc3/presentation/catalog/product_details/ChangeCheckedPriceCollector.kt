/*
 * Forwards only ChangeCheckedPriceIntent values from an Intent stream to the wrapped collector;
 * every other Intent is dropped without error.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedPriceCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Intent> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Intent) {
        if (value is Intent.ChangeCheckedPriceIntent) downstream.emit(value as T)
    }
}
