package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

// Passes only first-bind intents on to the downstream collector.
internal class FirstBindIntentCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    /**
     * Any other value, including other intents, is dropped and never emitted downstream.
     */
    override suspend fun emit(value: Any?) {
        if (value is Intent.FirstBindIntent) downstream.emit(value)
    }
}
