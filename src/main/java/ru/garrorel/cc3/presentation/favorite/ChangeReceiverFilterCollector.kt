/*
 * Forwards a value to the downstream collector only when it is a ClickButtonChangeReceiverIntent,
 * and silently drops everything else.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class ChangeReceiverFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonChangeReceiverIntent) downstream.emit(value)
    }
}
