/*
 * Passes on only close-action intents and drops every other value, so it acts as a type filter on
 * the upstream flow.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.FlowCollector

class ClickCloseFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickActionCloseIntent) {
            downstream.emit(value)
        }
    }
}
