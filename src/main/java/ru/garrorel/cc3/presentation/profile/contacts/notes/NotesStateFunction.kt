/*
 * Reducer that restores the view model's cached notes list.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

/**
 * Shows the view model's cached notes newest first, as the first bind does.
 */
class NotesStateFunction(private val viewModel: ContactNotesViewModel) : (State) -> State {
    /**
     * reversed returns a new list, so contactNotes itself keeps its order.
     */
    override fun invoke(state: State): State = state.copy(notes = viewModel.contactNotes.reversed())
}
