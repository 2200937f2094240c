/*
 * Flips the marketing checkbox, deriving the new value from the view model's current state rather
 * than the passed state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

class ToggleMarketingCheckedReducer(
    private val viewModel: RegistrationNewStep3ViewModel
) : (State) -> State {
    override fun invoke(state: State) =
        state.copy(isMarketingChecked = !viewModel.currentState.isMarketingChecked)
}
