/*
 * Forwards to the wrapped collector only Intent.ClickItemOrderIntent values; every other value,
 * null included, is skipped without error.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector

class ClickItemOrderIntentFilter<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickItemOrderIntent) downstream.emit(value)
    }
}
