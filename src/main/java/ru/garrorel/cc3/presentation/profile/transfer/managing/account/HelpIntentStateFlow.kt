/*
 * Maps each source value to one state/effect pair through HelpIntentStateFlowCollector. Each
 * collect call starts a new collection of the source with a new collector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HelpIntentStateFlow(
    private val source: Flow<Any?>,
    private val viewModel: TransferAccountViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        source.collect(HelpIntentStateFlowCollector(collector, viewModel))
    }
}
