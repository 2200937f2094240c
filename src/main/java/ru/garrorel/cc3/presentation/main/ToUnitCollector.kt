/*
 * Collector that sends one Unit downstream for every value it receives and discards the value
 * itself.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class ToUnitCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(Unit)
    }
}
