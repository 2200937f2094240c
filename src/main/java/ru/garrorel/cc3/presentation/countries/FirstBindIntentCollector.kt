/*
 * Passes only first-bind intents to the wrapped collector and silently skips values of any other
 * type.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentCollector<T>(
    private val collector: FlowCollector<Intent.FirstBindIntent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.FirstBindIntent) collector.emit(value)
    }
}
