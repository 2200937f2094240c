/*
 * Presents a flow of history-click intents as a flow of their texts.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickHistoryTextFlow(
    private val upstream: Flow<Intent.ClickItemHistoryIntent>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call subscribes upstream again with a new adapter, so separate collectors
        // share no state.
        upstream.collect(ClickHistoryTextCollector(collector = collector))
    }
}
