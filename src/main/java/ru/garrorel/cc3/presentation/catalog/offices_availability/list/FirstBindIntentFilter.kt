/*
 * Collector that forwards only Intent.FirstBindIntent values downstream and drops every other
 * emitted value without error.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.FirstBindIntent)
            downstream.emit(value)
    }
}
