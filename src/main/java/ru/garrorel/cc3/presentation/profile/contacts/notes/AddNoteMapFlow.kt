/*
 * A flow adapter: each collect subscribes to the click intents again and sends every click through
 * a fresh AddNoteMapCollector to the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddNoteMapFlow(
    private val upstream: Flow<Intent.ClickButtonAddNoteIntent>,
    private val viewModel: ContactNotesViewModel,
    private val contactId: Long
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>>
{
    /**
     * A new AddNoteMapCollector is made per collect call, so separate collectors share only
     * viewModel and contactId.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(
            AddNoteMapCollector(
                downstream = collector,
                viewModel = viewModel,
                contactId = contactId
            )
        )
    }
}
