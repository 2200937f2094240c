/*
 * Filters the source flow down to office-click intents; each collect call re-collects the source
 * through a new ClickItemOfficeIntentCollector wrapping the caller's collector.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickItemOfficeIntentFlow(
    private val sourceFlow : Flow<Any?>
) : Flow<Any?> by sourceFlow{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        sourceFlow.collect(ClickItemOfficeIntentCollector(collector))
    }
}
