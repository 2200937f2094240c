/*
 * Narrows an upstream flow to country clicks by collecting it through CountriesIntentFilter.
 */
package ru.garrorel.cc3.presentation.calculator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountriesIntentFlow(private val upstream: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect builds its own filter, so separate collectors share no state.
        upstream.collect(CountriesIntentFilter(collector))
    }

}
