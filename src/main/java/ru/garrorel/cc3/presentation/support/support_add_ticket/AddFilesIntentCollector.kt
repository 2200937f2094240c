/*
 * Filters a stream of intents, forwarding only add-files button clicks to the downstream
 * collector.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.FlowCollector

internal class AddFilesIntentCollector<T>(private val downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, including null, is dropped without emitting anything.
        if (value !is Intent.ClickButtonAddFilesIntent) return
        downstream.emit(value)
    }
}
