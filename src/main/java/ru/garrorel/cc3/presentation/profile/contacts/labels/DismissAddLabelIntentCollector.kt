/*
 * Passes add-label dialog dismissals to its downstream collector and silently drops every other
 * intent it receives.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

class DismissAddLabelIntentCollector<T>(private val downstream: FlowCollector<Intent.DismissDialogAddLabelIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.DismissDialogAddLabelIntent) {
            // Suspends until downstream finishes, so the upstream emission waits as well.
            downstream.emit(value)
        }
    }
}
