/*
 * Passes on only close-action intents from a mixed upstream and drops every other value, including
 * null.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class CloseActionCollector(
    private val downstream: FlowCollector<Intent.ClickActionCloseIntent>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickActionCloseIntent)
            downstream.emit(value)
    }
}
