/*
 * Turns the labels button intent into a navigation effect carrying the intent's id, whatever the
 * state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

class NavigateToContactLabels(
    private val intent: Intent.ClickButtonContactLabelsIntent
) : (State) -> Effect {
    override fun invoke(p1: State) = Effect.NavigateToContactLabelsEffect(intent.id)
}
