/*
 * Restricts the intent flow to ReceiveResultIntent values; upstream is collected once per call to
 * collect, so separate collectors each start their own subscription.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiveResultFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ReceiveResultIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ReceiveResultIntent>) {
        upstream.collect(ReceiveResultFlowCollector(collector))
    }
}
