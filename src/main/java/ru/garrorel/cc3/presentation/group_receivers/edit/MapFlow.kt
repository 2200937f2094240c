/*
 * Adapts a flow of GroupReceiver values into the view model's state-update pairs, wrapping the
 * downstream collector in a MapFlowCollector that handles each receiver.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

internal class MapFlow(
    private val flow: Flow<GroupReceiver>,
    private val model: GroupReceiversEditViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Each call to collect starts a new collection of the source flow.
        flow.collect(MapFlowCollector(collector, model))
    }
}
