/*
 * Forwards each show-password click downstream as the pair that viewModel.state builds from the
 * TogglePasswordVisible value. The intent's own contents are never read.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ReferralStep2MappedFlow6Collector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : FlowCollector<Intent.ClickButtonShowPasswordIntent> {
    override suspend fun emit(value: Intent.ClickButtonShowPasswordIntent) {
        collector.emit(
            viewModel.state(
                TogglePasswordVisible
            )
        )
    }
}
