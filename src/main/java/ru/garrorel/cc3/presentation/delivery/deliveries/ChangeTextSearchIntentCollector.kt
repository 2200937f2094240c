/*
 * Narrows an Intent stream to change-text-search intents by forwarding only matching values
 * downstream.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextSearchIntentCollector(
    private val collector: FlowCollector<Intent.ChangeTextSearchIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Other intents are dropped, not reported as errors.
        if (value is Intent.ChangeTextSearchIntent) {
            collector.emit(value)
        }
    }
}
