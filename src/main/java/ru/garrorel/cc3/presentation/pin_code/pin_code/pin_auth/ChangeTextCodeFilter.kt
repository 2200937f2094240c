/*
 * Forwards to the wrapped collector only values that are ChangeTextCodeIntent, and drops all other
 * emitted values.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextCodeFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ChangeTextCodeIntent) {
            collector.emit(value)
        }
    }
}
