/*
 * Turns an Intent flow into a ChangeCheckedProductTransferIntent flow, with the filtering done by
 * the matching collector wrapper.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCheckedProductTransferIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.ChangeCheckedProductTransferIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeCheckedProductTransferIntent>) {
        // Each collect call uses a fresh wrapper, and every emit suspends until the downstream
        // collector finishes.
        upstream.collect(ChangeCheckedProductTransferIntentCollector(collector))
    }
}
