/*
 * Collector that forwards only Intent.ReceivePermissionResultIntent values downstream; any other
 * value is dropped without error.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.FlowCollector

class ReceivePermissionResultFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ReceivePermissionResultIntent)
            downstream.emit(value)
    }
}
