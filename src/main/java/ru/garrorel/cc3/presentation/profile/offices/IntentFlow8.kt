/*
 * Collecting this flow collects upstream through an OfficesViewModelIntent8Collector that wraps
 * the given collector; no work happens until collect is called.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFlow8(private val upstream: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(OfficesViewModelIntent8Collector<Intent>(collector))
    }
}
