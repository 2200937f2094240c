/*
 * Filters an untyped flow down to increase-quantity intents, but its element type stays Any?, so
 * consumers must still cast.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IncreaseQuantityFilterFlow(
    private val flow: Flow<*>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(IncreaseQuantityFilterCollector(collector))
    }
}
