/*
 * Filters an Intent stream down to ChangeTextTitleIntent values for a narrower downstream
 * collector.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.FlowCollector

class InlinedIntentFlow1Collector<T>(
    private val collector: FlowCollector<Intent.ChangeTextTitleIntent>,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Other intents are dropped without error.
        if (value is Intent.ChangeTextTitleIntent) {
            collector.emit(value)
        }
    }
}
