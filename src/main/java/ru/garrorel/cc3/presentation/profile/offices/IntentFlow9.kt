/*
 * Collecting this flow collects upstream through an IntentCollector9, so only
 * DismissBottomSheetIntent values reach the collector.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFlow9(private val upstream: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(IntentCollector9(collector))
    }
}
