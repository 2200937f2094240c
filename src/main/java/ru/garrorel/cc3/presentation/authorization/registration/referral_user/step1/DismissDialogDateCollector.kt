/*
 * Forwards to the wrapped downstream collector only the values that are
 * Intent.DismissDialogDateIntent, and quietly drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogDateCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is Intent.DismissDialogDateIntent) {
            downstream.emit(value)
        }
    }
}
