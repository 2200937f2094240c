/*
 * Narrows a stream of Intent values to cancel-button clicks. Each call to collect collects the
 * source again and wraps the caller's collector in CancelIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancelIntentFlow(
    private val source: Flow<Intent>,
) : Flow<Intent.ClickButtonCancelIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonCancelIntent>) {
        source.collect(CancelIntentCollector(collector))
    }
}
