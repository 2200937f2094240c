/*
 * Flow that maps each source value to Unit through the first-bind map collector, giving exactly
 * one Unit per source emission.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsViewModelFirstBindMapFlow(
    private val source: Flow<Any?>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(ProductDetailsViewModelFirstBindMapCollector(collector))
    }
}
