/*
 * Passes back-click intents on to the wrapped collector; any other value, null included, is
 * discarded.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects only [Intent.ClickBackIntent] from the upstream flow.
 */
class ClickBackIntentCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickBackIntent) {
            // Suspends until the downstream collector has handled the intent.
            collector.emit(value)
        }
    }
}
