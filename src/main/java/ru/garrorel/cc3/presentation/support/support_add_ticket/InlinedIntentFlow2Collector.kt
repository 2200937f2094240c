/*
 * Passes ChangeTextBodyIntent values from an Intent stream to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.FlowCollector

class InlinedIntentFlow2Collector<T>(
    private val collector: FlowCollector<Intent.ChangeTextBodyIntent>,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Other intents are skipped, and the check also smart-casts the value for the narrower
        // collector.
        if (value is Intent.ChangeTextBodyIntent) {
            collector.emit(value)
        }
    }
}
