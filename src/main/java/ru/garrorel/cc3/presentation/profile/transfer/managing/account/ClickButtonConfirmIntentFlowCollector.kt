/*
 * Passes ClickButtonConfirmIntent values through unchanged and drops all other values.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonConfirmIntentFlowCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null fails the is check as well, so it is never forwarded.
        if (value is Intent.ClickButtonConfirmIntent) {
            collector.emit(value)
        }
    }
}
