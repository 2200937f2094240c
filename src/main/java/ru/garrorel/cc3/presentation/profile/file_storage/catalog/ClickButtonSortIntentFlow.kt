/*
 * Turns an Intent flow into a cold flow of ClickButtonSortIntent by routing each upstream value
 * through a filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonSortIntentFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickButtonSortIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonSortIntent>) {
        // Each collect call starts a new upstream collection and suspends until that upstream
        // completes.
        upstream.collect(ClickButtonSortIntentCollector(collector))
    }
}
