/*
 * Forwards only ChangeCheckedPolicyIntent values to the downstream collector; any other value is
 * dropped without emitting anything.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class CheckedPolicyIntentCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ChangeCheckedPolicyIntent) {
            downstream.emit(value)
        }
    }
}
