/*
 * Forwards to the wrapped collector only values that are Intent.ClickButtonCartCounterIntent; any
 * other value, null included, is dropped without error.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class CartCounterFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Intent.ClickButtonCartCounterIntent -> {
                collector.emit(value)
            }
        }
    }
}
