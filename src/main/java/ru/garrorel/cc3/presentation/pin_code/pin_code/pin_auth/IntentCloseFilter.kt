/*
 * Forwards only Intent.ClickActionCloseIntent values to the wrapped collector and drops every
 * other intent without any error.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector

class IntentCloseFilter<T : Intent>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickActionCloseIntent) {
            downstream.emit(value)
        }
    }

}
