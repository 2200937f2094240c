/*
 * Converts every emitted receiver list into a pair by calling viewModel.snapshot with an
 * UpdateFlowSnapshotAction that holds the list and the view model.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

class UpdateFlowCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: GroupReceiversEditViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Because of type erasure, this cast checks only that value is a List and does not verify
        // its element types.
        value as List<GroupReceiver>
        downstream.emit(viewModel.snapshot(UpdateFlowSnapshotAction(value, viewModel)))
    }
}
