/*
 * Wraps CoverErrorState for the given throwable into the view model's state update pair.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

class ShowCoverError(
    private val model: ContactDetailsViewModel
) : (Throwable) -> Pair<State.() -> State, List<State.() -> Effect>> {
    override fun invoke(p1: Throwable) = model.state(CoverErrorState(p1))
}
