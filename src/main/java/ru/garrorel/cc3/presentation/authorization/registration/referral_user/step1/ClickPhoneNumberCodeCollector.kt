/*
 * Maps each phone-code click to one emission of the view model's effect pair built from
 * ReferralStep1NavigateToMasks.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickPhoneNumberCodeCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationReferralStep1ViewModel,
): FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any other intent type throws ClassCastException.
        value as Intent.ClickPhoneNumberCodeIntent

        collector.emit(
            viewModel.effect(ReferralStep1NavigateToMasks)
        )
    }
}
