/*
 * Flips the rules checkbox from the view model's current value, then recomputes Next button
 * availability on the updated state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

class ToggleRulesCheckedReducer(
    private val viewModel: RegistrationNewStep3ViewModel
) : (State) -> State {
    override fun invoke(state: State): State {
        val stateChange = state.copy(isRulesChecked = !viewModel.currentState.isRulesChecked)
        return stateChange.copy(isNextButtonEnable = viewModel.checkFieldsValidation(stateChange))
    }
}
