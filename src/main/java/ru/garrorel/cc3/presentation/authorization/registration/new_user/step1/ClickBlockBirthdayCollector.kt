/*
 * Passes each emitted value unchanged to the downstream collector only if it is an
 * Intent.ClickBlockBirthdayIntent, and drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockBirthdayCollector<T>(private val downstream: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value is Intent.ClickBlockBirthdayIntent){
            downstream.emit(value)
        }
    }
}
