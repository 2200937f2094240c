/*
 * Maps a contact-edit click to a navigation effect with the clicked id, ignoring state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

internal class ContactEditNavigation(private val intent: Intent.ClickActionContactEditIntent) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateToContactEditEffect(intent.id)
    }
}
