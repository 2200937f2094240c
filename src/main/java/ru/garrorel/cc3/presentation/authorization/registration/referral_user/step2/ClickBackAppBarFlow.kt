/*
 * Wraps a stream of app-bar back intents so that collecting it yields one state-reducer and effect
 * pair per intent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarFlow(
    private val flow: Flow<Intent.ClickBackAppBarIntent>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : Flow<Pair<((State) -> State), List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<((State) -> State), List<(State) -> Effect>>>) {
        // Upstream runs in the caller's coroutine, and each collect starts a fresh subscription
        // through a new ClickBackAppBarCollector.
        flow.collect(
            ClickBackAppBarCollector(
                collector = collector,
                viewModel = viewModel,
            )
        )
    }
}
