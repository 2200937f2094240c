/*
 * Turns every incoming value, whatever its type, into one Unit emission downstream.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.FlowCollector

class FirstBindUnitCollector<T>(
    private val collector: FlowCollector<Unit>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Unit)
    }
}
