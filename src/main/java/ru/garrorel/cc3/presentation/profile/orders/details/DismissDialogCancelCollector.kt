/*
 * Passes on to the wrapped collector only values of type Intent.DismissDialogCancelIntent; null
 * and other values are dropped.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogCancelCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.DismissDialogCancelIntent) {
            collector.emit(value)
        }
    }
}
