/*
 * Narrows an upstream Intent flow to ClickButtonConfirmIntent values, and the flow stays cold, so
 * each collect collects the upstream again through a new filter.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InlinedIntentFlow4(
    private val flow: Flow<Intent>
) : Flow<Intent.ClickButtonConfirmIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonConfirmIntent>) {
        flow.collect(InlinedIntentFlow4Collector<Intent.ClickButtonConfirmIntent>(collector))
    }
}
