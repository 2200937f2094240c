/*
 * Toggle callback for loading: wraps LoadingToggleState in the view model's state update for the
 * given flag.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class LoadingToggleAction(private val model: ContactEditViewModel) :
    (Boolean) -> Pair<State.() -> State, List<State.() -> Effect>> {

    override fun invoke(isLoading: Boolean): Pair<State.() -> State, List<State.() -> Effect>> {
        return model.state(LoadingToggleState(isLoading))
    }
}
