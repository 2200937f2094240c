/*
 * Wraps an intent flow so that collecting it sends each upstream intent through
 * LoseFocusPhoneNumberCollector, which forwards its state pairs to the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPhoneNumberFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: RegistrationReferralStep1ViewModel,
): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) = upstream
        .collect(LoseFocusPhoneNumberCollector(collector, viewModel))
}
