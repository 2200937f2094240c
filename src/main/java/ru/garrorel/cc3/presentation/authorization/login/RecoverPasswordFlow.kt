/*
 * Maps intents to recovery-effect pairs, delegating each emission to RecoverPasswordFlowCollector.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecoverPasswordFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: LoginViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect re-collects upstream; other intent types throw ClassCastException in the
        // collector's cast.
        upstream.collect(RecoverPasswordFlowCollector(collector, viewModel))
    }
}
