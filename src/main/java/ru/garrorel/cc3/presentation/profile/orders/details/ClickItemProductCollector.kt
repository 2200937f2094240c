/*
 * Filters a stream of intents down to product-item clicks for the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickItemProductCollector<T : Intent>
    (private val downstream: FlowCollector<Intent.ClickItemProductIntent>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other intent returns without emitting, so it is dropped.
        if (value is Intent.ClickItemProductIntent) downstream.emit(value)
    }
}
