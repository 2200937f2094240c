/*
 * Flips the marketing checkbox using the value in the view model's currentState, not the state
 * passed in. It does not recompute isNextButtonEnable.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal class ToggleMarketingChecked(
    private val vm: RegistrationReferralStep2ViewModel
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            isMarketingChecked = !vm.currentState.isMarketingChecked
        )
    }
}
