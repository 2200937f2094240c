/*
 * Turns password-change intents into reducer and effect-list pairs by wrapping the downstream
 * collector. The flow runs only while collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Invoked on the [Intent.ChangeTextPasswordIntent] action.
 */
internal class RegistrationReferralStep2ViewModelLambda04Map1(
    private val upstream: Flow<Intent.ChangeTextPasswordIntent>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        // Each collect builds its own collector, so separate collections share only the view
        // model.
        upstream.collect(RegistrationReferralStep2ViewModelLambda04Map1Collector(collector, viewModel))
    }
}
