/*
 * Collecting this flow collects upstream and turns each value into a state reducer with effects
 * via the view model.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickTabStateFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: PasswordRecoveryViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        // Each collect call subscribes to upstream again with a fresh collector.
        upstream.collect(ClickTabStateCollector(collector, viewModel))
    }
}
