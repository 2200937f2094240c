/*
 * Passes only Intent.ClickActionSuccessBiometricIntent values on to the wrapped collector and
 * discards any other intent without error.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector

class IntentSuccessBiometricFilter<T : Intent>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickActionSuccessBiometricIntent) downstream.emit(value)
    }

}
