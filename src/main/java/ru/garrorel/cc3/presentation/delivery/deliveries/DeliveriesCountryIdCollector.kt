/*
 * Turns each received country id into a navigation effect for the matching delivery, or a location
 * error toast effect.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.FlowCollector

class DeliveriesCountryIdCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: DeliveriesViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The first delivery with an equal countryId wins; if none matches, including an empty
        // list, the elvis falls back to LocationErrorToast.
        val flow =
            with(viewModel) { _deliveries.second.firstOrNull { it.countryId == value } }?.let {
                viewModel.effect(DeliveryNavigation(it))
            } ?: viewModel.effect(LocationErrorToast)
        downstream.emit(flow as T)
    }
}
