/*
 * Turns a flow of sets into reducer and effect-list pairs by wrapping the downstream collector. No
 * set is inspected here, and work runs only while collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets the password error state for every emitted set.
 */
internal class RegistrationReferralStep2ViewModelLambda05Map2(
    private val upstream: Flow<Set<*>>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        // Each collect call gets a separate collector.
        upstream.collect(RegistrationReferralStep2ViewModelLambda05Map2Collector(collector, viewModel))
    }
}
