/*
 * Filters lazily: each collect call starts a new upstream collection through
 * HistoryExpandIntentCollector, so downstream receives only history-expand intents.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryExpandIntentFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(HistoryExpandIntentCollector(collector))
    }
}
