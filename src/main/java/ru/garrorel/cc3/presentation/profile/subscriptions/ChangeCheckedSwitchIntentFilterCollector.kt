/*
 * Passes a value downstream only when it is an Intent.ChangeCheckedSwitchIntent.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCheckedSwitchIntentFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value is dropped there, and the upstream goes on emitting.
        return if (value is Intent.ChangeCheckedSwitchIntent) {
            downstream.emit(value)
        } else {
        }
    }
}
