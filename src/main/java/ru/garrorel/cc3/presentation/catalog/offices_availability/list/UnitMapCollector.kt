/*
 * Collector that discards each value and emits Unit downstream instead, once per value received.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.FlowCollector

class UnitMapCollector<T>(private val downstream: FlowCollector<Unit>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(Unit)
}
