/*
 * Forwards only DismissDialogNotificationIntent values downstream and drops everything else.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogNotificationFlowCollector(
    private val downstream: FlowCollector<Intent.DismissDialogNotificationIntent>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The type check smart-casts the value, so it is emitted with its narrow type; other
        // values return without emitting.
        if (value is Intent.DismissDialogNotificationIntent) {
            downstream.emit(value)
        }
    }
}
