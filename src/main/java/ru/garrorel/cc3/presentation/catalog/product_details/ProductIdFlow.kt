/*
 * Turns a flow of option-button click intents into a flow of their product ids, lazily on each
 * collection.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductIdFlow(
    private val upstream: Flow<Intent.ClickButtonOptionIntent>
) : Flow<Long>
{
    override suspend fun collect(collector: FlowCollector<Long>) = upstream.collect(ProductIdCollector(collector))
}
