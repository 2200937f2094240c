/*
 * Passes to the wrapped collector only Intent.ChangeTabOrderIntent values; every other value, null
 * included, is dropped.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector

class ChangeTabOrderIntentFilter<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Intent.ChangeTabOrderIntent) downstream.emit(value)
    }
}
