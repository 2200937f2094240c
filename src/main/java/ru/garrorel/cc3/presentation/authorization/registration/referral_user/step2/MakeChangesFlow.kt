/*
 * Adapts an upstream intent stream into state-and-effect pairs by collecting it through a
 * MakeChangesCollector that shares this flow's view model and saved state. Each call to collect
 * starts a fresh upstream collection.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MakeChangesFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: RegistrationReferralStep2ViewModel,
    private val handle: SavedStateHandle
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(MakeChangesCollector(collector, viewModel, handle))
    }
}
