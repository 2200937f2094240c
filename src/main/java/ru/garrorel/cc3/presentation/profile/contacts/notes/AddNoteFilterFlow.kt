/*
 * Exposes an Intent flow as a flow of add-note clicks: each collect call collects the source
 * through an AddNoteFilterCollector that wraps the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddNoteFilterFlow(private val unsafeTransform:Flow<Intent>):Flow<Intent.ClickButtonAddNoteIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonAddNoteIntent>) {
        unsafeTransform.collect(
            AddNoteFilterCollector(collector)
        )
    }
}
