/*
 * Each collect call collects the wrapped intent flow again and routes every item through a
 * RestoreAccessIntentCollector, which emits effect pairs to the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class RestoreAccessIntentFlow(
    private val flow: Flow<Intent>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(RestoreAccessIntentCollector(collector, viewModel))
    }
}
