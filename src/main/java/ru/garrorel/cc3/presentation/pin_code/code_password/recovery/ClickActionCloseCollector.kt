/*
 * Wraps a downstream collector and forwards only ClickActionCloseIntent values, silently dropping
 * every other value.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.FlowCollector

class ClickActionCloseCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickActionCloseIntent) downstream.emit(value)
    }
}
