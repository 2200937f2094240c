/*
 * Turns a loading flag into the view model's state update pair through SetCoverLoadingState.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

class ToggleCoverLoading(
    private val model: ContactDetailsViewModel
) : (Boolean) -> Pair<State.() -> State, List<State.() -> Effect>> {
    override fun invoke(p1: Boolean) =
        model.state(SetCoverLoadingState(p1))
}
