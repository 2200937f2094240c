/*
 * Narrows an upstream flow to delivery calculator click intents; each collect wraps the caller's
 * collector in DeliveryCalculatorIntentCollector, keeping emissions in upstream order.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryCalculatorIntentFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(DeliveryCalculatorIntentCollector(collector))
    }

}
