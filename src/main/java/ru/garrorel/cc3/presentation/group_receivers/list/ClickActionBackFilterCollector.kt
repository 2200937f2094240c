/*
 * Forwards each value that is an Intent.ClickActionBackIntent to the downstream collector and
 * discards anything else without emitting.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

class ClickActionBackFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickActionBackIntent) {
            downstream.emit(value)
        }
    }
}
