/*
 * Error callback for loading: turns a throwable into the view model's state update that shows the
 * error cover.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class LoadingErrorAction(private val model: ContactEditViewModel) :
    (Throwable) -> Pair<State.() -> State, List<State.() -> Effect>> {

    override fun invoke(throwable: Throwable): Pair<State.() -> State, List<State.() -> Effect>> {
        return model.state(ErrorCoverStateChange(throwable))
    }
}
