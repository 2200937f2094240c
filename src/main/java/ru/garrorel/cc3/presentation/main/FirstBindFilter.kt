/*
 * Filters an untyped stream so that the downstream collector receives only FirstBindIntent values.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class FirstBindFilter(
    private val downstream: FlowCollector<Intent.FirstBindIntent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value.let {
            // Null values and values of other types fail this check and are dropped silently.
            if (it is Intent.FirstBindIntent) {
                downstream.emit(it)
            }
        }
    }
}
