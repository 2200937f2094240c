/*
 * Filters a stream of intents down to cancel-button clicks for the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonCancelCollector<T : Intent>
    (private val downstream: FlowCollector<Intent.ClickButtonCancelIntent>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other intent returns without emitting, so it is dropped.
        if (value is Intent.ClickButtonCancelIntent) downstream.emit(value)
    }
}
