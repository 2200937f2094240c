/*
 * Casts each upstream value to Intent.ChangeCheckedGlobalIntent, passes it to viewModel.state as a
 * CheckedGlobalStateUpdate and emits that result downstream.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.FlowCollector

class DeliveriesCheckedGlobalCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: DeliveriesViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val flow = viewModel.state(CheckedGlobalStateUpdate((value as Intent.ChangeCheckedGlobalIntent), viewModel))
        downstream.emit(flow as T)
    }
}
