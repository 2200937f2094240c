/*
 * Flow that yields only the first-bind intents of its source by collecting the source through the
 * first-bind filter collector; each collect restarts the source.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsViewModelFirstBindFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ProductDetailsViewModelFirstBindFilterCollector(collector))
    }
}
