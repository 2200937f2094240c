/*
 * Wraps a downstream collector and forwards each value without filtering or changing it.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every intent of this screen on unchanged, in upstream order.
 */
class IntentFilter<T : Intent>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    /**
     * emit suspends until downstream returns, so values never overlap.
     */
    override suspend fun emit(value: T) {
        downstream.emit(value)
    }
}
