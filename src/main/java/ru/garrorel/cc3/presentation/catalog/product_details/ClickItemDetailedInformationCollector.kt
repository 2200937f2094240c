/*
 * Passes only ClickItemDetailedInformationIntent values on to the wrapped downstream collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class ClickItemDetailedInformationCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value returns without emitting, and exceptions from downstream propagate
        // upstream.
        if (value is Intent.ClickItemDetailedInformationIntent) {
            downstream.emit(value)
        }
    }
}
