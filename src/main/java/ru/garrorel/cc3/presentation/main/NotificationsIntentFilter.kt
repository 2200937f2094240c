/*
 * Forwards only Intent.ClickButtonNotificationsIntent values from upstream, preserving order,
 * while other values match no branch and vanish.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationsIntentFilter(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Completion and exceptions from upstream pass straight through.
        upstream.collect { value ->
            when (value) {
                is Intent.ClickButtonNotificationsIntent -> collector.emit(value)
            }
        }
    }
}
