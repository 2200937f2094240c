/*
 * Wraps ToRestartAppEffect with the view model's effect helper, giving the state-and-effects pair
 * that a handler returns to request an app restart.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal class EmitRestartAppEffect(
    private val vm: RegistrationReferralStep2ViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return vm.effect(ToRestartAppEffect)
    }
}
