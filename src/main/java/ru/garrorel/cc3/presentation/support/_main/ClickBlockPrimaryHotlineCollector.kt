/*
 * Passes on only ClickBlockPrimaryHotlineIntent values to the wrapped collector and drops every
 * other value without notice.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBlockPrimaryHotlineCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Forwarding suspends until the downstream collector has finished with the value.
        if (value is Intent.ClickBlockPrimaryHotlineIntent) collector.emit(value)
    }
}
