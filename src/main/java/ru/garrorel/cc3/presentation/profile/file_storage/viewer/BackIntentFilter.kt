/*
 * Forwards only back app bar click intents to the wrapped collector and silently drops every other
 * value, null included.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.FlowCollector

class BackIntentFilter(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickBackAppBarIntent) {
            collector.emit(value)
        }
    }
}
