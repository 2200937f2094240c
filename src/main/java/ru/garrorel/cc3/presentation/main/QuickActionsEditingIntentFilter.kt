/*
 * Restricts the upstream flow to Intent.ClickButtonQuickActionsEditingIntent values, and nothing
 * is emitted for any other value.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuickActionsEditingIntentFilter(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Upstream is collected once per collect call.
        upstream.collect { value ->
            when (value) {
                is Intent.ClickButtonQuickActionsEditingIntent -> collector.emit(value)
            }
        }
    }
}
