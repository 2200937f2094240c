/*
 * Presents an Intent flow that yields only ClickItemRecommendedProductIntent values by routing
 * each collection through ClickItemRecommendedProductCollector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemRecommendedProductFlow(
    private val flow: Flow<Intent>
) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        // Each collect call collects the upstream again through a new filtering collector.
        flow.collect(
            ClickItemRecommendedProductCollector(
                downstream = collector
            )
        )
    }
}
