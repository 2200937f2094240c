/*
 * Collector emitting a navigate-back effect for each upstream value.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class ConfirmFlowCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: GroupReceiversViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not Unit.
        value as Unit
        collector.emit(model.effect(NavigateBackLambda))
    }
}
