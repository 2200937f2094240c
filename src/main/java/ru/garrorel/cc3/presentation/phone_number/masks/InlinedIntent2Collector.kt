/*
 * Passes on only the values that are Intent.ClickItemCountryIntent and drops every other value
 * without emitting anything.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import kotlinx.coroutines.flow.FlowCollector

class InlinedIntent2Collector<T>(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickItemCountryIntent) {
            downstream.emit(value)
        }
    }
}
