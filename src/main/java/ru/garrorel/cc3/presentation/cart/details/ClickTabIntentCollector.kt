/*
 * Forwards only ClickTabIntent values from an Intent stream to the wrapped collector, and any
 * other intent is ignored.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickTabIntentCollector(private val collector: FlowCollector<Intent.ClickTabIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickTabIntent)
            collector.emit(value)
    }
}
