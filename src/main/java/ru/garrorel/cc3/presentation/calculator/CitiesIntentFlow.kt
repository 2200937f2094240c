/*
 * Narrows an upstream flow to city clicks by collecting it through CitiesIntentFilter.
 */
package ru.garrorel.cc3.presentation.calculator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CitiesIntentFlow(private val upstream: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect builds its own filter, so separate collectors share no state.
        upstream.collect(CitiesIntentFilter(collector))
    }

}
