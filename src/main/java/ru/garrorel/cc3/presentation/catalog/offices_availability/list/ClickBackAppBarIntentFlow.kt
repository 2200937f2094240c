/*
 * Filters the source flow down to back-button intents; each collect call re-collects the source
 * through a new ClickBackAppBarIntentCollector wrapping the caller's collector.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarIntentFlow(
    private val sourceFlow : Flow<Any?>
) : Flow<Any?> by sourceFlow{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        sourceFlow.collect(ClickBackAppBarIntentCollector(collector))
    }
}
