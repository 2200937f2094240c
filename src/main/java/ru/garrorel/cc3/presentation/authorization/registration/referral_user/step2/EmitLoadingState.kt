/*
 * Supplies the loading step of a request by having the view model wrap ToLoadingCoverState as a
 * state change with its effects list.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal class EmitLoadingState(
    private val vm: RegistrationReferralStep2ViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return vm.state(ToLoadingCoverState)
    }
}
