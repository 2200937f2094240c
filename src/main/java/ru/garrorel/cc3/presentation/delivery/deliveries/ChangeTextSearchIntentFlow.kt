/*
 * Typed view of an Intent flow that holds only its ChangeTextSearchIntent values.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextSearchIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ChangeTextSearchIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextSearchIntent>) {
        // Each collect re-runs upstream through a new filter.
        upstream.collect(ChangeTextSearchIntentCollector(collector))
    }
}
