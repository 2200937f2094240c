/*
 * Each collect routes upstream strings through StateMapCollector, yielding per string a
 * state-reducer function paired with a list of effect-producing functions.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateMapFlow(
    private val upstream: Flow<String>,
    private val viewModel: StatementToDistributorViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(StateMapCollector(collector, viewModel))
    }
}
