/*
 * Turns a loading on/off flag into the view model's state-change pair by wrapping a
 * CoverLoadingReducer for that flag.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

class CoverLoadingToggleHandler(
    private val model: RegistrationNewStep1ViewModel
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(
        isLoading: Boolean
    ): Pair<(State) -> State, List<(State) -> Effect>> =
        model.state(CoverLoadingReducer(isLoading = isLoading))
}
