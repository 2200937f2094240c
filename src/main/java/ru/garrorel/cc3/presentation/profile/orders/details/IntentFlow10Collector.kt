package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only ClickItemCancelChangeMindIntent values downstream and silently drops every other
 * value, including null.
 */
class IntentFlow10Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickItemCancelChangeMindIntent) downstream.emit(value)
    }
}
