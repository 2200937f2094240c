/*
 * Passes each receiver list from the source to an UpdateFlowCollector, which emits one
 * snapshot-built pair per list. Each collection of this flow starts a new collection of the
 * source.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

class UpdateFlow(
    private val source: Flow<List<GroupReceiver>>,
    private val viewModel: GroupReceiversEditViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        source.collect(UpdateFlowCollector(collector, viewModel))
    }
}
