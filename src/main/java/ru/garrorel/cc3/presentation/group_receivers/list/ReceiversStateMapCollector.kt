/*
 * Uses each upstream Boolean as the button-enabled flag and emits the model.state result of a
 * ReceiversCheckedUpdate for the stored intent.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

internal class ReceiversStateMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: GroupReceiversViewModel,
    private val intent: Intent.ChangeCheckedEnableIntent,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a Boolean throws ClassCastException here.
        val enabled: Boolean = value as Boolean

        collector.emit(model.state(ReceiversCheckedUpdate(intent, enabled, model)))
    }
}
