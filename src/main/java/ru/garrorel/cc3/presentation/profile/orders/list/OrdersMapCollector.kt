package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector

class OrdersMapCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: OrderListViewModel,
) : FlowCollector<Any?> {
    // Every loaded value is replaced by the same state update
    override suspend fun emit(value: Any?) {
        // viewModel.state is evaluated on each emit, using StateRefresher.
        downstream.emit(viewModel.state(StateRefresher(viewModel)))
    }
}
