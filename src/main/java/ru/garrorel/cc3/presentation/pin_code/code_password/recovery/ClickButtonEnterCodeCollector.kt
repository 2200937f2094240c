/*
 * Wraps a downstream collector and forwards only ClickButtonEnterCodeIntent values, silently
 * dropping every other value.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonEnterCodeCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonEnterCodeIntent) downstream.emit(value)
    }
}
