/*
 * Maps intents to password-visibility state updates, delegating each emission to
 * ShowPasswordFlowCollector.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowPasswordFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: LoginViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>>
{
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Upstream must hold only show-password clicks; other intents throw ClassCastException in
        // the collector.
        upstream.collect(ShowPasswordFlowCollector(collector, viewModel ))
    }
}
