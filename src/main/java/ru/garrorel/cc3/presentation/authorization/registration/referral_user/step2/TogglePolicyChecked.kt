/*
 * Flips the policy checkbox using the view model's currentState value and then revalidates the
 * fields so the next button matches.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal class TogglePolicyChecked(
    private val vm: RegistrationReferralStep2ViewModel
) : (State) -> State {
    override fun invoke(state: State): State {
        val newState = state.copy(
            isPolicyChecked = !vm.currentState.isPolicyChecked
        )
        // Validation takes newState, so the flipped policy flag counts toward enabling the button.
        return newState.copy(
            isNextButtonEnable = vm.checkFieldsValidation(newState)
        )
    }
}
