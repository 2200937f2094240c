/*
 * Passes only ClickTabIntent values on to the wrapped collector and drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class ClickTabIntentFilter<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value returns Unit and never reaches downstream.
        return when (value) {
            is Intent.ClickTabIntent -> downstream.emit(value)
            else -> Unit
        }
    }
}
