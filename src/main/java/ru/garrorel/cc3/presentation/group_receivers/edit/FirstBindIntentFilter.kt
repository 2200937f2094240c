package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

// Passes only first-bind intents to the downstream collector
class FirstBindIntentFilter<T>(
    val downstream: FlowCollector<T>
): FlowCollector<T> {
    /**
     * Matching values pass on unchanged and in order; all others are dropped.
     */
    override suspend fun emit(value: T) {
        if (value is Intent.FirstBindIntent) {
            downstream.emit(value)
        }
    }
}
