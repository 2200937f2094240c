/*
 * Turns keyboard-done intents into reducer and effect-list pairs by wrapping the downstream
 * collector. The flow is cold and runs only while collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Invoked on the [Intent.ClickKeyboardDoneIntent] action.
 */
internal class RegistrationReferralStep2ViewModelLambda03Map1(
    private val upstream: Flow<Intent.ClickKeyboardDoneIntent>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        // Each call builds a new collector, so each collection subscribes to upstream separately.
        upstream.collect(RegistrationReferralStep2ViewModelLambda03Map1Collector(collector, viewModel))
    }
}
