/*
 * Forwards a value to the downstream collector only when it is a
 * ClickButtonIncreaseQuantityIntent, and silently drops everything else.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class IncreaseQuantityFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonIncreaseQuantityIntent) downstream.emit(value)
    }
}
