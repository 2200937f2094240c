/*
 * Maps each app-bar back intent to a pair from the view model's effect helper that requests back
 * navigation, ignoring the intent's contents.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarCollector(
    private val collector: FlowCollector<Pair<((State) -> State), List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : FlowCollector<Intent.ClickBackAppBarIntent> {

    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        collector.emit(viewModel.effect { Effect.NavigateBackEffect })
    }
}
