/*
 * Narrows an upstream Intent flow to its ChangeTextTitleIntent values, and each collect call
 * collects the upstream again through a new filtering collector.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InlinedIntentFlow1(private val flow: Flow<Intent>) : Flow<Intent.ChangeTextTitleIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextTitleIntent>) {
        flow.collect(InlinedIntentFlow1Collector<Intent.ChangeTextTitleIntent>(collector))
    }
}
