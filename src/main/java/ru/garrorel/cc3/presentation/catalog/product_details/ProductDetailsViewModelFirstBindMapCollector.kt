/*
 * Collector that turns every value it receives into Unit, so downstream learns only that an
 * emission happened.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsViewModelFirstBindMapCollector<T>(
    private val collector: FlowCollector<Unit>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Unit)
    }
}
