/*
 * Effect builder that opens add-note for a fixed contact.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

/**
 * Opens the add-note screen for the contact fixed at construction, whatever the state.
 */
class AddNoteEffectLambda(private val contactId: Long) : (State) -> Effect {
    /**
     * The contact id is captured once and never read from state.
     */
    override fun invoke(state: State): Effect = Effect.NavigateToContactAddNoteEffect(contactId)
}
