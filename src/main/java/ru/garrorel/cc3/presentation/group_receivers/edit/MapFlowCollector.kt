/*
 * For each receiver the source emits, builds a SetReceiverStateReducer, passes it through
 * model.state and forwards the resulting pair to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

internal class MapFlowCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: GroupReceiversEditViewModel
) : FlowCollector<GroupReceiver> {
    override suspend fun emit(value: GroupReceiver) {
        // Emitting suspends until the downstream collector accepts the pair, so receivers are
        // handled one at a time and in order.
        model.state(SetReceiverStateReducer(model, value))
            .also { collector.emit(it) }
    }
}
