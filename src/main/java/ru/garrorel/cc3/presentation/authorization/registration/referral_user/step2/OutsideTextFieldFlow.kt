/*
 * Adapts an intent flow into a flow of state/effect pairs: each collect call collects the wrapped
 * flow through an OutsideTextFieldCollector that wraps the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class OutsideTextFieldFlow(
    private val flow: Flow<Intent>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(OutsideTextFieldCollector(collector, viewModel))
    }
}
