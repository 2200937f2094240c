/*
 * Narrows an Intent flow to ChangeCheckedPriceIntent values. Each collect call starts a new
 * upstream collection, with ChangeCheckedPriceCollector doing the filtering.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedPriceFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ChangeCheckedPriceIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeCheckedPriceIntent>) {
        upstream.collect(ChangeCheckedPriceCollector(collector))
    }
}
