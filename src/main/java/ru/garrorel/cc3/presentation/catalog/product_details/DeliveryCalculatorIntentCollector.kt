/*
 * Filters an intent stream by type, letting only delivery calculator item clicks reach the wrapped
 * collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

// Forwards only delivery calculator click intents downstream.
internal class DeliveryCalculatorIntentCollector<T>(
    private val downstream: FlowCollector<Any>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values are dropped silently rather than throwing, unlike the cast-based
        // collectors.
        if (value is Intent.ClickItemDeliveryCalculatorIntent)
            downstream.emit(value)
    }

}
