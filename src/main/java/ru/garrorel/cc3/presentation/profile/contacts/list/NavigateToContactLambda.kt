/*
 * Builds a navigate-to-contact effect from the clicked item's id, whatever the current state is.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

class NavigateToContactLambda(private val clickIntent: Intent.ClickItemContactIntent) :
    (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToContactEffect(clickIntent.id)
}
