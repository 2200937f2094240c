/*
 * Maps each restore-access button intent to the view model's ToNavigateToPasswordRecoveryEffect
 * pair and emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class RestoreAccessIntentCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        (value as Intent.ClickButtonRestoreAccessIntent)
        collector.emit(viewModel.effect(ToNavigateToPasswordRecoveryEffect))
    }
}
