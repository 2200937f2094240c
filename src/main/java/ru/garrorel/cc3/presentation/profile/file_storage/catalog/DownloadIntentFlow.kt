/*
 * Narrows a stream of Intent values to download-button clicks. Each call to collect collects the
 * source again and wraps the caller's collector in DownloadIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadIntentFlow(
    private val source: Flow<Intent>,
) : Flow<Intent.ClickButtonDownloadIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonDownloadIntent>) {
        source.collect(DownloadIntentCollector(collector))
    }
}
