/*
 * Filters the upstream flow down to Intent.ClickButtonChangeReceiverIntent values, the same type
 * ChangeReceiverIntentFilter passes, and discards anything else.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeReceiverIntentSecondFilter(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Emitting suspends, so upstream waits on the downstream collector.
        upstream.collect { value ->
            when (value) {
                is Intent.ClickButtonChangeReceiverIntent -> collector.emit(value)
            }
        }
    }
}
