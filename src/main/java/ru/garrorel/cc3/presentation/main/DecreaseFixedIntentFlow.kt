/*
 * Wraps an upstream flow so each collect call receives only ClickButtonProductsFixedDecreaseIntent
 * values, filtered by a new DecreaseFixedIntentCollector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecreaseFixedIntentFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(DecreaseFixedIntentCollector(collector))
    }
}
