/*
 * Reducer that replaces the shown notes with a filtered list.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

/**
 * Shows the given filtered notes in place of the current list.
 */
class FilterNotesStateLambda(private val notes: List<State.NoteViewObject>) : (State) -> State {
    /**
     * An empty list shows no notes.
     */
    override fun invoke(state: State): State = state.copy(notes = notes)
}
