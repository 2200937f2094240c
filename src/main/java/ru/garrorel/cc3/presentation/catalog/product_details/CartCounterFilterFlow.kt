/*
 * Wraps an upstream flow so each collect call passes every emission through a new
 * CartCounterFilterCollector, letting only cart-counter click intents through.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartCounterFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(CartCounterFilterCollector(collector))
    }
}
