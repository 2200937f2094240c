/*
 * Stores the clicked receiver id on the view model, then emits the pair that viewModel.state
 * builds from FlagOnState, so the id is already set when downstream receives it.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

class DeleteClickCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: GroupReceiversEditViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value makes this cast throw ClassCastException, so the upstream must deliver
        // only delete clicks.
        value as Intent.ClickButtonDeleteIntent
        viewModel._receiverIdToDelete = value.id
        downstream.emit(viewModel.state(FlagOnState()))
    }
}
