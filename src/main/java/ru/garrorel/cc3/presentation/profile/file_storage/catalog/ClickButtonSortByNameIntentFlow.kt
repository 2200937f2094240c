/*
 * Turns an Intent flow into a cold flow of ClickButtonSortByNameIntent by routing each upstream
 * value through a filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonSortByNameIntentFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickButtonSortByNameIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonSortByNameIntent>) {
        // Each collect call starts a new upstream collection and suspends until that upstream
        // completes.
        upstream.collect(ClickButtonSortByNameIntentCollector(collector))
    }
}
