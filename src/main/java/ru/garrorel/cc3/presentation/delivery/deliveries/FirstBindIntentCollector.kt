/*
 * Forwards only FirstBindIntent values from an Intent stream to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentCollector(
    private val collector: FlowCollector<Intent.FirstBindIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Non-matching intents are ignored.
        if (value is Intent.FirstBindIntent) {
            collector.emit(value)
        }
    }
}
