/*
 * Collecting it forwards every upstream Intent to OptionsStateCollector, which emits one pair
 * built with isDialogVisible set to false.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OptionsStateFlowB(
    private val upstream: Flow<Intent>,
    private val viewModel: RegistrationOptionsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(OptionsStateCollector(downstream, viewModel))
    }
}
