/*
 * Passes on only Intent.ClickButtonChangeReceiverIntent values from the upstream flow, in order,
 * silently dropping all others.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeReceiverIntentFilter(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Every collect call starts a new collection of upstream.
        upstream.collect { value ->
            when (value) {
                is Intent.ClickButtonChangeReceiverIntent -> collector.emit(value)
            }
        }
    }
}
