/*
 * Passes each emitted value unchanged to the downstream collector only if it is an
 * Intent.ClickBlockGetCountryIntent, and drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockGetCountryCollector<T>(private val downstream: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value is Intent.ClickBlockGetCountryIntent){
            downstream.emit(value)
        }
    }
}
