/*
 * Each collect call collects the upstream again, passing its values through a fresh
 * InitIntentCollector6 around the caller's collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitIntentFlow6(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(InitIntentCollector6(collector))
    }
}
