/*
 * Passes ReceiveResultIntent values through unchanged and silently drops nulls and every other
 * type.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultIntentFlowCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Intent.ReceiveResultIntent) {
            collector.emit(value)
        }
    }
}
