/*
 * Presents an Intent flow that yields only DismissBottomSheetDetailedInfoIntent values by routing
 * each collection through DismissBottomSheetDetailedInfoCollector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissBottomSheetDetailedInfoFlow(
    private val flow: Flow<Intent>
) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        // Each collect call collects the upstream again through a new filtering collector, keeping
        // upstream order.
        flow.collect(
            DismissBottomSheetDetailedInfoCollector(
                downstream = collector
            )
        )
    }
}
