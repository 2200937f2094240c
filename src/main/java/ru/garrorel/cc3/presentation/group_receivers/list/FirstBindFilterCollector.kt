/*
 * Forwards only Intent.FirstBindIntent values to the downstream collector, and any other value is
 * dropped without an emission.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

class FirstBindFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.FirstBindIntent)
            downstream.emit(value)
    }
}
