/*
 * Replaces the contact, labels and notes in the state, reversing the notes list order, so notes
 * [a, b] are stored as [b, a].
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

class ContactStateUpdate(
    private val contactDetails: State.ContactViewObject,
    private val filteredLabels: List<State.LabelViewObject>,
    private val notesList: List<State.NoteViewObject>
) : (State) -> State {
    override fun invoke(p1: State): State = p1.copy(
        contact = contactDetails,
        labels = filteredLabels,
        notes = notesList.reversed()
    )
}
