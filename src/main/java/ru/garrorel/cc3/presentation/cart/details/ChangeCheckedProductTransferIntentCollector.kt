/*
 * Forwards only ChangeCheckedProductTransferIntent values from an Intent stream to the wrapped
 * collector, and any other intent is ignored silently.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCheckedProductTransferIntentCollector(private val collector: FlowCollector<Intent.ChangeCheckedProductTransferIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ChangeCheckedProductTransferIntent)
            collector.emit(value)
    }
}
