/*
 * Narrows an upstream Intent flow to ChangeTextBodyIntent values, and every collect collects the
 * upstream again through a new filtering collector.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InlinedIntentFlow2(private val flow: Flow<Intent>) : Flow<Intent.ChangeTextBodyIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextBodyIntent>) {
        flow.collect(InlinedIntentFlow2Collector<Intent.ChangeTextBodyIntent>(collector))
    }
}
