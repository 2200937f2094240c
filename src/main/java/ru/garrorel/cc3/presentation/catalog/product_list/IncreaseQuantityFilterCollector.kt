/*
 * Forwards only increase-quantity intents to the wrapped collector, unchanged and in order, and
 * silently drops every other value, null included.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the increase-quantity intents.
public class IncreaseQuantityFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonIncreaseQuantityIntent)
            collector.emit(value)
    }
}
