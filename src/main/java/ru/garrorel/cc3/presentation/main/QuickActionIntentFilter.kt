/*
 * Keeps only Intent.ClickTabQuickActionIntent values from the upstream flow and drops the rest,
 * leaving their order unchanged.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuickActionIntentFilter(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Ends when the upstream flow completes.
        upstream.collect { value ->
            when (value) {
                is Intent.ClickTabQuickActionIntent -> collector.emit(value)
            }
        }
    }
}
