/*
 * Filters an Intent stream down to ClickButtonChangeQuantityIntent values and hands each one to
 * the wrapped collector, while other intents are dropped silently.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonChangeQuantityIntentCollector(private val collector: FlowCollector<Intent.ClickButtonChangeQuantityIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonChangeQuantityIntent)
            collector.emit(value)
    }
}
