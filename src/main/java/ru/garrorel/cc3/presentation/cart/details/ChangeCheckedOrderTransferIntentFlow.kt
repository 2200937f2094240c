/*
 * Presents an Intent flow as a ChangeCheckedOrderTransferIntent flow by collecting the upstream
 * through the matching filtering collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCheckedOrderTransferIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.ChangeCheckedOrderTransferIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeCheckedOrderTransferIntent>) {
        // Each collect call builds its own wrapper, so separate collections stay independent.
        upstream.collect(ChangeCheckedOrderTransferIntentCollector(collector))
    }
}
