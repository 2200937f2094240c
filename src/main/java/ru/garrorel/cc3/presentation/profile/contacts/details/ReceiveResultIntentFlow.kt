/*
 * Filters an intent flow: each collect call re-collects upstream through a collector that passes
 * on only ReceiveResultIntent values.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiveResultIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        return upstream.collect(ReceiveResultIntentFlowCollector(collector))
    }
}
