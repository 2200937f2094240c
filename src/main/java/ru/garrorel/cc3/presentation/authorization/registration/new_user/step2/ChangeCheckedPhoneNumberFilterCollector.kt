/*
 * Forwards only ChangeCheckedPhoneNumberIntent values to the downstream collector and drops every
 * other intent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedPhoneNumberFilterCollector<I: Intent>(private val downstream: FlowCollector<Intent.ChangeCheckedPhoneNumberIntent>) : FlowCollector<I> {
    override suspend fun emit(value: I) {
        if (value is Intent.ChangeCheckedPhoneNumberIntent) {
            // The is-check smart-casts value, so it fits the narrower downstream type.
            downstream.emit(value)
        }
    }
}
