/*
 * Forwards a value to the downstream collector only when it is a
 * ClickButtonDecreaseQuantityIntent, and silently drops everything else.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class DecreaseQuantityFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonDecreaseQuantityIntent) downstream.emit(value)
    }
}
