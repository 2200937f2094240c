/*
 * Turns each search-text change into a state update that holds the matching contact notes,
 * newest-last order reversed.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector

class SearchNotesMapCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ContactNotesViewModel
) : FlowCollector<Intent.ChangeTextSearchIntent>
{
    override suspend fun emit(intent: Intent.ChangeTextSearchIntent) {
        // viewModel.contactNotes is read again on every keystroke; an empty query keeps all notes,
        // otherwise it keeps notes whose interaction contains the query, ignoring case.
        val filteredNotes = when {
            intent.query.isNotEmpty() -> viewModel.contactNotes.filter { note ->
                note.interaction.contains(intent.query, ignoreCase = true)
            }

            else -> viewModel.contactNotes
        }
        // For example, notes [a, b, c] with an empty query are passed as [c, b, a].
        downstream.emit(
            viewModel.state(
                FilterNotesStateLambda(filteredNotes.reversed())
            )
        )
    }
}
