/*
 * Wraps an intent flow so that collecting it passes each upstream intent through
 * ClickBlockBirthdayCollector, which forwards state-reducer and effect-list pairs to the caller's
 * collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBlockBirthdayFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: RegistrationReferralStep1ViewModel,
): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) = upstream
        .collect(ClickBlockBirthdayCollector(collector, viewModel))
}
