package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns every upstream value into a state change that shows the text field error.
 */
class MappedStatementFlow(
    private val upstream: Flow<Set<*>>,
    private val viewModel: StatementToDistributorViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collection wraps the collector anew, so every set the upstream emits, empty or not,
        // yields the same error change.
        upstream.collect(
            MappedStatementCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
