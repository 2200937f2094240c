/*
 * Presents an Intent flow as a ClickTabIntent flow by collecting the upstream through the matching
 * filtering collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickTabIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickTabIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickTabIntent>) {
        // Each collect call gets its own wrapper, keeping separate collections independent.
        upstream.collect(ClickTabIntentCollector(collector))
    }
}
