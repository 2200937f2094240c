/*
 * Forwards each close-click intent to the wrapped collector and drops every other upstream value.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects only [Intent.ClickActionCloseIntent] from the upstream flow.
 */
class ClickActionCloseIntentCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value fails this type check, so it is dropped too.
        if (value is Intent.ClickActionCloseIntent) {
            collector.emit(value)
        }
    }
}
