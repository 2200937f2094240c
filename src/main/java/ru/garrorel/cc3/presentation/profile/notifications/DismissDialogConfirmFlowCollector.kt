/*
 * Forwards only DismissDialogConfirmIntent values downstream and drops everything else.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogConfirmFlowCollector(
    private val downstream: FlowCollector<Intent.DismissDialogConfirmIntent>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The type check smart-casts the value for the downstream emit; any other value returns
        // without emitting.
        if (value is Intent.DismissDialogConfirmIntent) {
            downstream.emit(value)
        }
    }
}
