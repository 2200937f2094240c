/*
 * Forwards each marketing-checkbox change downstream as the pair that viewModel.state builds from
 * a new ToggleMarketingChecked given the same view model. The intent's contents are never read.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ReferralStep2MappedFlow8Collector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : FlowCollector<Intent.ChangeCheckedMarketingIntent> {
    override suspend fun emit(value: Intent.ChangeCheckedMarketingIntent) {
        collector.emit(
            viewModel.state(
                ToggleMarketingChecked(viewModel)
            )
        )
    }
}
