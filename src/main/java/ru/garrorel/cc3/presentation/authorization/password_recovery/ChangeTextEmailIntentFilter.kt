/*
 * Passes only ChangeTextEmailIntent values on to the wrapped collector and drops every other
 * value.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextEmailIntentFilter<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value returns Unit at once, without reaching downstream.
        return when (value) {
            is Intent.ChangeTextEmailIntent -> downstream.emit(value)
            else -> Unit
        }
    }
}
