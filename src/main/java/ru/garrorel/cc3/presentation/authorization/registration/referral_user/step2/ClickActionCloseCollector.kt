/*
 * Maps each close-action intent to a pair from the view model's effect helper that asks to leave
 * the registration flow.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ClickActionCloseCollector(
    private val collector: FlowCollector<Pair<((State) -> State), List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : FlowCollector<Intent.ClickActionCloseIntent> {

    override suspend fun emit(value: Intent.ClickActionCloseIntent) {
        // The intent value is ignored.
        collector.emit(viewModel.effect { Effect.NavigateOutOfRegistrationEffect })
    }
}
