/*
 * Turns the notes button intent into a navigation effect carrying the intent's id, whatever the
 * state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

class NavigateToContactNotes(
    private val intent: Intent.ClickButtonContactNotesIntent
) : (State) -> Effect {
    override fun invoke(p1: State) = Effect.NavigateToContactNotesEffect(intent.id)
}
