/*
 * Passes on to the wrapped collector only values of type Intent.ClickItemCancelChangeOrderIntent;
 * null and every other value are dropped.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

class ClickItemCancelChangeOrderCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickItemCancelChangeOrderIntent) {
            collector.emit(value)
        }
    }
}
