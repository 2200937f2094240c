/*
 * Adapts an untyped source flow into a flow of state-transform and effect-list pairs by routing
 * the source through StatementToConsumerCollector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatementToConsumerFlow(
    private val flow: Flow<Any>,
    private val model: StatementToConsumerViewModel
) : Flow<Pair<State.() -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>>>) {
        // Each call to collect collects the source flow again.
        flow.collect((StatementToConsumerCollector(collector, model)))
    }
}
