/*
 * Narrows an untyped stream to DismissDialogNotificationIntent values by routing collection
 * through a filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogNotificationFlow(
    private val upstream: Flow<Any>,
) : Flow<Intent.DismissDialogNotificationIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.DismissDialogNotificationIntent>) {
        // Each collect builds a fresh filtering collector, so separate collections share no state.
        upstream.collect(DismissDialogNotificationFlowCollector(collector))
    }
}
