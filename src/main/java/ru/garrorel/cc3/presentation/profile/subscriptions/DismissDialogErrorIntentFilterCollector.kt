/*
 * Passes a value downstream only when it is an Intent.DismissDialogErrorIntent.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.FlowCollector

internal class DismissDialogErrorIntentFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value is dropped there, and the upstream goes on emitting.
        return if (value is Intent.DismissDialogErrorIntent) {
            downstream.emit(value)
        } else {
        }
    }
}
