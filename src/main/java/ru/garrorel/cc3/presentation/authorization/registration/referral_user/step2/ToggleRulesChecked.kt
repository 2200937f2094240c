/*
 * Flips the rules checkbox using the view model's currentState value and then revalidates the
 * fields so the next button matches.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal class ToggleRulesChecked(
    private val vm: RegistrationReferralStep2ViewModel
) : (State) -> State {
    override fun invoke(state: State): State {
        val newState = state.copy(
            isRulesChecked = !vm.currentState.isRulesChecked
        )
        // Validation takes newState, so the flipped rules flag counts toward enabling the button.
        return newState.copy(
            isNextButtonEnable = vm.checkFieldsValidation(newState)
        )
    }
}
