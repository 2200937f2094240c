/*
 * Forwards only ClickItemNotificationIntent values downstream and drops everything else.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector

class ClickItemNotificationFlowCollector(
    private val downstream: FlowCollector<Intent.ClickItemNotificationIntent>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The type check smart-casts the value for the downstream emit; any other value returns
        // without emitting.
        if (value is Intent.ClickItemNotificationIntent) {
            downstream.emit(value)
        }
    }
}
