/*
 * Passes on only the values that are Intent.ClickActionCloseIntent and drops every other value
 * without emitting anything.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import kotlinx.coroutines.flow.FlowCollector

class InlinedIntent3Collector<T>(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickActionCloseIntent) {
            downstream.emit(value)
        }
    }
}
