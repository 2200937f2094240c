/*
 * Filters an intent flow: each collect call re-collects upstream through a collector that passes
 * on only ClickBackAppBarIntent values.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        return upstream.collect(ClickBackAppBarIntentFlowCollector(collector))
    }
}
