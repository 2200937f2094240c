/*
 * Wraps an intent flow as a flow of reducer and effect-list pairs; each collection subscribes
 * upstream and emits one pair per intent, whatever intent arrives.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OptionsStateFlowA(
    private val upstream: Flow<Intent>,
    private val viewModel: RegistrationOptionsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(OptionsStateCollector(downstream, viewModel))
    }
}
