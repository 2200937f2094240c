/*
 * Passes each emitted value unchanged to the downstream collector only if it is an
 * Intent.ClickPhoneNumberCodeIntent, and drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickPhoneNumberCodeCollector<T>(private val downstream: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value is Intent.ClickPhoneNumberCodeIntent){
            downstream.emit(value)
        }
    }
}
