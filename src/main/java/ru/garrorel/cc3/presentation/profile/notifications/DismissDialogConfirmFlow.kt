/*
 * Narrows an untyped stream to DismissDialogConfirmIntent values by routing collection through a
 * filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogConfirmFlow(
    private val upstream: Flow<Any>,
) : Flow<Intent.DismissDialogConfirmIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.DismissDialogConfirmIntent>) {
        // Each collect builds a fresh filtering collector, so separate collections share no state.
        upstream.collect(DismissDialogConfirmFlowCollector(collector))
    }
}
