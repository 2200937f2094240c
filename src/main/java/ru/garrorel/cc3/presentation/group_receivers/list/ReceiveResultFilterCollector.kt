/*
 * Lets only ReceiveResultIntent values through to the wrapped collector; any other Intent returns
 * from emit without any downstream call.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultFilterCollector(private val collector: FlowCollector<Intent>): FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ReceiveResultIntent) {
            collector.emit(value)
        }
    }
}
