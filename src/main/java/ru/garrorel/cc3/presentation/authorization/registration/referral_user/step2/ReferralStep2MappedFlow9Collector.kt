/*
 * Forwards each policy-checkbox change downstream as the pair that viewModel.state builds from a
 * new TogglePolicyChecked given the same view model. The intent's contents are unused.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ReferralStep2MappedFlow9Collector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : FlowCollector<Intent.ChangeCheckedPolicyIntent> {
    override suspend fun emit(value: Intent.ChangeCheckedPolicyIntent) {
        collector.emit(
            viewModel.state(
                TogglePolicyChecked(viewModel)
            )
        )
    }
}
