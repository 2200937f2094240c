/*
 * For each keyboard-done intent, forwards the pair that viewModel.effect builds from
 * ToClearFocusEffect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Invoked on the [Intent.ClickKeyboardDoneIntent] action.
 */
internal class RegistrationReferralStep2ViewModelLambda03Map1Collector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : FlowCollector<Intent.ClickKeyboardDoneIntent> {

    override suspend fun emit(value: Intent.ClickKeyboardDoneIntent) {
        // The intent's contents are unused, so every intent yields the same request. Emit suspends
        // until downstream accepts the pair.
        downstream.emit(viewModel.effect(ToClearFocusEffect))
    }
}
