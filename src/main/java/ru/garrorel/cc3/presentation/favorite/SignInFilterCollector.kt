/*
 * Forwards a value downstream only when it is a ClickButtonSignInIntent, and drops every other
 * value.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class SignInFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonSignInIntent) downstream.emit(value)
    }
}
