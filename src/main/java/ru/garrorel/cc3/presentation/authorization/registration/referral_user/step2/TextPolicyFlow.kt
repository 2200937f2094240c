/*
 * Wraps an intent stream so that collecting it routes each value through a TextPolicyCollector,
 * turning policy-text clicks into state-and-effect pairs for the caller.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TextPolicyFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(TextPolicyCollector(collector, viewModel))
    }
}
