/*
 * Passes only KeyboardActionNextIntent values on to the wrapped collector and silently drops every
 * other Intent handed to emit.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionNextFilter(
    private val downstream: FlowCollector<Intent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.KeyboardActionNextIntent) downstream.emit(value)
    }
}
