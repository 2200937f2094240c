package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

class IntentFlow12Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Downstream emit suspends this call, so upstream does not advance until the matching
        // value is handled.
        if (value is Intent.ChangeTextCancelReasonIntent) {
            downstream.emit(value)
        }
    }
}
