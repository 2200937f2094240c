/*
 * Filters a stream of intents, forwarding only remove-file button clicks downstream.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveFileIntentCollector<T> (private val downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values of any other type, and null, are skipped.
        if (value !is Intent.ClickButtonRemoveFileIntent) return
        downstream.emit(value)
    }
}
