/*
 * Forwards to the wrapped collector only values that are Intent.ChangeTextNameIntent instances and
 * silently drops every other value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ChangeNameCollector(private val downstream: FlowCollector<Any>): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent.ChangeTextNameIntent) {
            downstream.emit(value)
        }
    }
}
