/*
 * Forwards only dismiss-error-dialog intents downstream, smart-cast by the type check; any other
 * value, null included, is dropped.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogErrorCollector(
    private val downstream: FlowCollector<Intent.DismissDialogErrorIntent>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Intent.DismissDialogErrorIntent)
            downstream.emit(value)
    }
}
