package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

// Passes only back-click intents to the downstream collector
class ClickBackIntentFilter<T>(
    val downstream: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This is a type check only, so null and all other intents are dropped.
        if (value is Intent.ClickActionBackIntent) {
            downstream.emit(value)
        }
    }
}
