/*
 * Turns an Intent flow into a cold flow of ClickButtonSortByDateIntent by routing each upstream
 * value through a filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonSortByDateIntentFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickButtonSortByDateIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonSortByDateIntent>) {
        // Each collect call starts a new upstream collection and suspends until that upstream
        // completes.
        upstream.collect(ClickButtonSortByDateIntentCollector(collector))
    }
}
