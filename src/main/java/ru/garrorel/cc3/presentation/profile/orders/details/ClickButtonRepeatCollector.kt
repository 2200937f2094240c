/*
 * Filters a stream of intents down to repeat-button clicks for the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonRepeatCollector<T : Intent>
    (private val downstream: FlowCollector<Intent.ClickButtonRepeatIntent>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other intent returns without emitting, so it is dropped.
        if (value is Intent.ClickButtonRepeatIntent) downstream.emit(value)
    }
}
