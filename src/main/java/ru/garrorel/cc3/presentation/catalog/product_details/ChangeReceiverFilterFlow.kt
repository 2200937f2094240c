/*
 * Wraps an upstream flow so each collect call passes every emission through a new
 * ChangeReceiverFilterCollector, letting only change-receiver click intents through.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeReceiverFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ChangeReceiverFilterCollector(collector))
    }
}
