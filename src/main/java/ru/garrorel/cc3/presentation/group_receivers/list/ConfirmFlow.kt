/*
 * Maps each completion signal from the use case into a navigate-back effect by collecting with
 * ConfirmFlowCollector.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmFlow(
    private val flow: Flow<Unit>,
    private val model: GroupReceiversViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Nothing is emitted downstream unless the upstream flow emits.
        flow.collect(ConfirmFlowCollector(collector, model))
    }
}
