/*
 * Filters a stream down to ClickBackAppBarIntent; every other value, null included, is dropped
 * without error.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

class IntentFlow1Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickBackAppBarIntent) downstream.emit(value)
    }
}
