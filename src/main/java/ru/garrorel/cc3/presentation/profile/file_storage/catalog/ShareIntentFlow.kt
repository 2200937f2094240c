/*
 * Narrows a stream of Intent values to share-button clicks. Each call to collect collects the
 * source again and wraps the caller's collector in ShareIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareIntentFlow(
    private val source: Flow<Intent>,
) : Flow<Intent.ClickButtonShareIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonShareIntent>) {
        source.collect(ShareIntentCollector(collector))
    }
}
