package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters by runtime type, so null and other Intent subtypes never reach downstream and are
 * silently dropped.
 */
class IntentFlow11Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickItemCancelOtherIntent) {
            downstream.emit(value)
        }
    }
}
