/*
 * Wraps a collector and passes on only FirstBindIntent values; every other value is dropped, so it
 * acts as a type filter.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsViewModelFirstBindFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is Intent.FirstBindIntent -> collector.emit(value)
            else -> {
                // ignore
            }
        }
    }
}
