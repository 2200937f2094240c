/*
 * Narrows an upstream Intent flow to ClickBackAppBarIntent values, and each collect collects the
 * upstream again, filtering through a new collector.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InlinedIntentFlow3(private val flow: Flow<Intent>) : Flow<Intent.ClickBackAppBarIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) {
        flow.collect(InlinedIntentFlow3Collector<Intent.ClickBackAppBarIntent>(collector))
    }
}
