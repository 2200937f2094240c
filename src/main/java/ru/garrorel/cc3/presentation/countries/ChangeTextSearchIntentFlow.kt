/*
 * Presents any upstream flow as a flow of search-text intents. Each collect runs a fresh
 * collection of the upstream through the filtering collector, with no buffering or sharing.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextSearchIntentFlow<T>(
    private val upstream: Flow<T>
) : Flow<Intent.ChangeTextSearchIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextSearchIntent>) {
        upstream.collect(collector = ChangeTextSearchIntentCollector(collector = collector))
    }
}
