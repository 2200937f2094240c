package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * A stateless type filter; anything that is not a ClickButtonConfirmCancelIntent is dropped
 * without an error or signal.
 */
class IntentFlow13Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonConfirmCancelIntent) {
            downstream.emit(value)
        }
    }
}
