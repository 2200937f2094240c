/*
 * Forwards ClickButtonConfirmIntent values to the wrapped collector and drops every other Intent,
 * and an exception from the downstream emit propagates to the upstream flow.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.FlowCollector

class InlinedIntentFlow4Collector<T>(
    private val collector: FlowCollector<Intent.ClickButtonConfirmIntent>
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonConfirmIntent) {
            collector.emit(value)
        }
    }
}
