/*
 * Wraps a flow collector and forwards only values that are ClickActionCancelBiometricIntent,
 * dropping every other value without emitting it.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector

internal class CancelBiometricFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickActionCancelBiometricIntent) {
            collector.emit(value)
        }
    }
}
