/*
 * Narrows an upstream intent flow to add-label dialog dismissals; each collect call runs upstream
 * anew through the filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissAddLabelIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.DismissDialogAddLabelIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.DismissDialogAddLabelIntent>) {
        upstream.collect(DismissAddLabelIntentCollector<Intent>(collector))
    }
}
