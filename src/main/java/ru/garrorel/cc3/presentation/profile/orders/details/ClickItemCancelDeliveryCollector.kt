/*
 * Passes on to the wrapped collector only values of type Intent.ClickItemCancelDeliveryIntent;
 * null and every other value are dropped.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

class ClickItemCancelDeliveryCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickItemCancelDeliveryIntent) {
            collector.emit(value)
        }
    }
}
