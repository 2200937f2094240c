/*
 * Passes only DismissBottomSheetDetailedInfoIntent values on to the wrapped downstream collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class DismissBottomSheetDetailedInfoCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value returns without emitting, and exceptions from downstream propagate back
        // upstream.
        if (value is Intent.DismissBottomSheetDetailedInfoIntent) {
            downstream.emit(value)
        }
    }
}
