package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

class UpdateFlowCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>,
    private val viewModel: GroupReceiversEditViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Erasure means only List is checked here. Wrong element types fail later, where elements
        // are read.
        value as List<Long>
        downstream.emit(viewModel.snapshot(viewModel.UpdateReceiversReducer(value, viewModel)))
    }
}
