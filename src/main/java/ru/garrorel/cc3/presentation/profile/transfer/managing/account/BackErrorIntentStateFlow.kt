package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackErrorIntentStateFlow(
    private val source: Flow<Any?>,
    private val viewModel: TransferAccountViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /**
     * Emits one cover-clearing pair per source value; any non-null value of another type
     * makes the collector's cast throw.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        source.collect(BackErrorIntentStateFlowCollector(collector, viewModel))
    }
}
