/*
 * Lets through only success-confirm button intents; other values, null included, are silently
 * skipped, so emission order is kept.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class SuccessConfirmCollector(
    private val downstream: FlowCollector<Intent.ClickButtonSuccessConfirmIntent>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickButtonSuccessConfirmIntent)
            downstream.emit(value)
    }
}
