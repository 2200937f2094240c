/*
 * Maps each support button intent to the view model's ToNavigateToSupportEffect pair and emits
 * that pair to the downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class SupportIntentCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        (value as Intent.ClickButtonSupportIntent)
        collector.emit(viewModel.effect(ToNavigateToSupportEffect))
    }
}
