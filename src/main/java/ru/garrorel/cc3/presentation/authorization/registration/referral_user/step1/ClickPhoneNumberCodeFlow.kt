/*
 * Wraps an intent flow so that each collection feeds every upstream intent to
 * ClickPhoneNumberCodeCollector, which sends its effect pairs on to the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickPhoneNumberCodeFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: RegistrationReferralStep1ViewModel,
): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) = upstream
        .collect(ClickPhoneNumberCodeCollector(collector, viewModel))
}
