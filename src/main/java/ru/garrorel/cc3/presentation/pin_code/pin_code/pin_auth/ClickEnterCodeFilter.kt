/*
 * Passes only ClickButtonEnterCodeIntent values on to the wrapped collector, and ignores any other
 * value that reaches emit.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector

private class ClickEnterCodeFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonEnterCodeIntent) {
            collector.emit(value)
        }
    }
}
