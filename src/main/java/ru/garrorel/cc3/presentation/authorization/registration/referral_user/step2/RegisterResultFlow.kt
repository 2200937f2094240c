/*
 * Maps the register use case's Int stream into state-and-effect pairs: each collection collects
 * the upstream once through a RegisterResultCollector holding the same view model and registration
 * data. An empty upstream emits nothing.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

class RegisterResultFlow(
    private val upstream: Flow<Int>,
    private val viewModel: RegistrationReferralStep2ViewModel,
    private val data: RegistrationData
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(RegisterResultCollector(collector, viewModel, data))
    }
}
