/*
 * Narrows an intent flow to its product-item clicks by collecting it through
 * ClickItemProductCollector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickItemProductFlow(private val flow: Flow<Intent>) : Flow<Intent.ClickItemProductIntent> {
    /**
     * Every collect call collects the wrapped flow again.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemProductIntent>) = flow.collect(
        ClickItemProductCollector(collector)
    )
}
