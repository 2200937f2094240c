/*
 * Passes ReceiveResultIntent values on to the downstream collector unchanged and discards all
 * other intents, so nothing else reaches downstream.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.FlowCollector

internal class ReceiveResultFlowCollector(
    private val downstream: FlowCollector<Intent.ReceiveResultIntent>,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ReceiveResultIntent) {
            downstream.emit(value)
        }
    }
}
