/*
 * Maps each Int emitted by the registration request flow to one navigate-to-success pair, always
 * built from the RegistrationData captured at construction, so there is exactly one effect per
 * upstream value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

class RegistrationNewStep3ViewModelRegisterFlow(
    private val upstream: Flow<Int>,
    private val viewModel: RegistrationNewStep3ViewModel,
    private val data: RegistrationData
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Upstream errors propagate out of collect unchanged.
        upstream.collect(RegistrationNewStep3ViewModelRegisterCollector(collector, viewModel, data))
    }
}
