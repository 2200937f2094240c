/*
 * Narrows an untyped stream to ClickItemNotificationIntent values by routing collection through a
 * filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemNotificationFlow(
    private val upstream: Flow<Any>,
) : Flow<Intent.ClickItemNotificationIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemNotificationIntent>) {
        // Each collect builds a fresh filtering collector, so separate collections share no state.
        upstream.collect(ClickItemNotificationFlowCollector(collector))
    }
}
