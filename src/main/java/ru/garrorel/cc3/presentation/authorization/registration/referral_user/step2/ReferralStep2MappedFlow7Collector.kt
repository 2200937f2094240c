/*
 * Forwards each rules-text click downstream as the pair that viewModel.state builds from a new
 * ToggleRulesChecked given the same view model. The intent's contents are unused.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ReferralStep2MappedFlow7Collector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : FlowCollector<Intent.ClickTextRulesIntent> {
    override suspend fun emit(value: Intent.ClickTextRulesIntent) {
        collector.emit(
            viewModel.state(
                ToggleRulesChecked(viewModel)
            )
        )
    }
}
