/*
 * Forwards only Intent.ClickTabIntent values to the wrapped collector, for ClickTabFilterFlow.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.FlowCollector

public class ClickTabFilterCollector<in T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickTabIntent) {
            // Suspends until downstream handling finishes.
            collector.emit(value)
        }
    }
}
