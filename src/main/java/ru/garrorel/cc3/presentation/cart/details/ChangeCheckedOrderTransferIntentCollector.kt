/*
 * Narrows a stream of Intent values by forwarding only ChangeCheckedOrderTransferIntent instances
 * to the wrapped collector, while every other intent is dropped without error.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCheckedOrderTransferIntentCollector(private val collector: FlowCollector<Intent.ChangeCheckedOrderTransferIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ChangeCheckedOrderTransferIntent)
            collector.emit(value)
    }
}
