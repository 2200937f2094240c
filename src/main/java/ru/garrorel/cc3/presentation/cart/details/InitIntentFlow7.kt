/*
 * Each collect call collects the upstream again through a fresh InitIntentCollector7, so the
 * caller receives only checkout-click intents.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitIntentFlow7(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(InitIntentCollector7(collector))
    }
}
