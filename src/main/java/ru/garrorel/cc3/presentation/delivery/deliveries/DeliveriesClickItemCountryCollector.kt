/*
 * Casts each upstream value to Intent.ClickItemCountryIntent and emits viewModel.effect of a
 * ClickedCountryNavigation built from it downstream.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.FlowCollector

class DeliveriesClickItemCountryCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: DeliveriesViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val flow = viewModel.effect(ClickedCountryNavigation((value as Intent.ClickItemCountryIntent)))
        downstream.emit(flow as T)
    }
}
