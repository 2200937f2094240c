/*
 * Each collect call re-collects the upstream flow through a new IncreaseFixedIntentCollector, so
 * only increase-click intents arrive downstream.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IncreaseFixedIntentFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(IncreaseFixedIntentCollector(collector))
    }
}
