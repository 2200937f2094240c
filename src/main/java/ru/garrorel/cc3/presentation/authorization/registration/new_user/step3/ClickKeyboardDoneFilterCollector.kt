/*
 * Passes only Intent.ClickKeyboardDoneIntent values on to the wrapped collector; every other
 * value, including null, is dropped without any error.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class ClickKeyboardDoneFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        if (value is Intent.ClickKeyboardDoneIntent) {

            downstream.emit(value)
        }
    }
}
