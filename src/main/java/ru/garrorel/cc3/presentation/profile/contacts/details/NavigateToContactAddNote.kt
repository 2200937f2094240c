/*
 * Turns the add-note button intent into a navigation effect carrying the intent's id, whatever the
 * state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

class NavigateToContactAddNote(
    private val intent: Intent.ClickButtonContactAddNoteIntent
) : (State) -> Effect {
    override fun invoke(p1: State) = Effect.NavigateToContactAddNoteEffect(intent.id)
}
