/*
 * Forwards a value downstream only when it is a ClickButtonSignUpIntent, and drops every other
 * value.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class SignUpFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonSignUpIntent) downstream.emit(value)
    }
}
