package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.FlowCollector

class DeliveriesCountryIdCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: DeliveriesViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val flow =
            with(viewModel) { _deliveries.second.firstOrNull { it.countryId == value } }?.let {
                viewModel.effect(SelectDeliveryEffect(it))
            } ?: viewModel.effect(ClearDeliverySelectionEffect)
        downstream.emit(flow as T)
    }
}
