/*
 * Forwards only Intent.ChangeTextSearchIntent values to the wrapped collector, for
 * ChangeTextSearchFilterFlow.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.FlowCollector

public class ChangeTextSearchFilterCollector<in T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value is dropped without emitting.
        if (value is Intent.ChangeTextSearchIntent) {
            collector.emit(value)
        }
    }
}
