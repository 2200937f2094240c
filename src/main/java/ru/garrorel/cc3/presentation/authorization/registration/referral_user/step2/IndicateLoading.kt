/*
 * Sets up a LoadingBuilder for the registration call. EmitLoadingState provides the loading-cover
 * step and HandleRegistrationError maps failures, and both use the same view model.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoading(
    private val vm: RegistrationReferralStep2ViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(builder: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        with(builder) {
            loading(EmitLoadingState(vm))
            error(HandleRegistrationError(vm))
        }
    }
}
