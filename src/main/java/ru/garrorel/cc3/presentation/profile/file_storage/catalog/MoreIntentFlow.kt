/*
 * Narrows a stream of Intent values to "more" action clicks. Each call to collect collects the
 * source again and wraps the caller's collector in MoreIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MoreIntentFlow(
    private val source: Flow<Intent>,
) : Flow<Intent.ClickActionMoreIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickActionMoreIntent>) {
        source.collect(MoreIntentCollector(collector))
    }
}
