/*
 * Turns a loading flag into the view model's state-plus-effects pair by wrapping it in
 * ToggleCoverLoadingReducer. LoadingIndicatorBlock uses it as its toggle callback.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

class CoverLoadingToggle(private val model: RegistrationFormViewModel) :
    (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(loading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.state(ToggleCoverLoadingReducer(loading))
    }
}
