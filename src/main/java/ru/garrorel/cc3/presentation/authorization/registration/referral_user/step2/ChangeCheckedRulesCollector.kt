/*
 * Maps each rules-checkbox intent to a pair from the view model's effect helper that requests
 * navigation to the rules screen.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedRulesCollector(
    private val collector: FlowCollector<Pair<((State) -> State), List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : FlowCollector<Intent.ChangeCheckedRulesIntent> {

    override suspend fun emit(value: Intent.ChangeCheckedRulesIntent) {
        // The intent's contents are unused, so every emission gives the same effect.
        collector.emit(viewModel.effect { Effect.NavigateToRulesEffect })
    }
}
