/*
 * Wraps a flow so that each collect call starts a new upstream collection and routes every
 * upstream value through SearchViewModelIntentFlow2Collector to the given collector.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchIntentFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SearchViewModelIntentFlow2Collector(collector))
    }
}
