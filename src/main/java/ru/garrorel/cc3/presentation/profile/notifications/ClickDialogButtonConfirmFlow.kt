/*
 * Narrows an untyped stream to ClickDialogButtonConfirmIntent values by routing collection through
 * a filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickDialogButtonConfirmFlow(
    private val upstream: Flow<Any>,
) : Flow<Intent.ClickDialogButtonConfirmIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickDialogButtonConfirmIntent>) {
        // Each collect builds a fresh filtering collector, so separate collections share no state.
        upstream.collect(ClickDialogButtonConfirmFlowCollector(collector))
    }
}
