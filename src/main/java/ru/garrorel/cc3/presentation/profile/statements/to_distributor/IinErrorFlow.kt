/*
 * Adapts a stream of sets into the view model's stream of reducer and effect pairs, collecting the
 * source through an IinErrorCollector that turns each set into the IIN error update.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IinErrorFlow(
    private val flow: Flow<Set<*>>,
    private val model: StatementToDistributorViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(IinErrorCollector(collector, model))
    }
}
