/*
 * Relays ClickBackAppBarIntent values from an Intent stream to the wrapped collector and suspends
 * until the downstream emit returns.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.FlowCollector

class InlinedIntentFlow3Collector<T>(private val collector: FlowCollector<Intent.ClickBackAppBarIntent>) :
    FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBackAppBarIntent) {
            collector.emit(value)
        }
    }
}
