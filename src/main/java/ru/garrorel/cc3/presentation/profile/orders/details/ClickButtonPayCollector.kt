/*
 * Filters a stream of intents down to pay-button clicks for the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonPayCollector<T : Intent>
    (private val downstream: FlowCollector<Intent.ClickButtonPayIntent>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other intent returns without emitting, so it is dropped.
        if (value is Intent.ClickButtonPayIntent) downstream.emit(value)
    }
}
