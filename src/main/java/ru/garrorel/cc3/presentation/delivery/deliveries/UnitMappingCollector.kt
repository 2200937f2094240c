/*
 * Replaces every incoming value with Unit downstream.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.FlowCollector

class UnitMappingCollector<T>(
    private val collector: FlowCollector<Unit>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the count and timing of values survive.
        collector.emit(Unit)
    }
}
