/*
 * Forwards only Intent.ClickBackAppBarIntent values to the wrapped collector, for
 * ClickBackAppBarFilterFlow.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.FlowCollector

public class ClickBackAppBarFilterCollector<in T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Nulls and other values are dropped.
        if (value is Intent.ClickBackAppBarIntent) {
            collector.emit(value)
        }
    }
}
