/*
 * Drops upstream product ids that match the active option's product id and passes every other id
 * on unchanged.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveOptionFilterFlow(
    private val upstream: Flow<Long>,
    private val model: ProductDetailsViewModel,
) : Flow<Long>
{
    /**
     * Each collection wraps the collector, and the active option is read again for every emitted
     * id.
     */
    override suspend fun collect(
        collector: FlowCollector<Long>
    ) = upstream.collect(ActiveOptionFilterCollector(collector, model))
}
