/*
 * Forwards to the wrapped downstream collector only the values that are
 * Intent.ConfirmDialogDateIntent, and quietly drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ConfirmDialogDateCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is Intent.ConfirmDialogDateIntent) {
            downstream.emit(value)
        }
    }
}
