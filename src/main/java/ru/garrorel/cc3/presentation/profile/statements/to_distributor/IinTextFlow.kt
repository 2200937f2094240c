/*
 * Adapts a stream of IIN strings into the view model's stream of reducer and effect pairs by
 * collecting the source through an IinTextCollector tied to the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IinTextFlow(
    private val flow: Flow<String>,
    private val model: StatementToDistributorViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(IinTextCollector(collector, model))
    }
}
