/*
 * Wraps a stream of surname strings so that collecting it yields one reducer-and-effects pair per
 * string, built by ReferralStep1TextStateCollector; upstream is collected once per downstream
 * collection.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReferralStep1TextStateFlow(
    private val upstream: Flow<String>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(ReferralStep1TextStateCollector(collector, viewModel))
    }
}
