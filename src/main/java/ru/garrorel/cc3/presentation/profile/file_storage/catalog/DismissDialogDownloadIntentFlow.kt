/*
 * Narrows an untyped upstream flow to its Intent.DismissDialogDownloadIntent values and re-emits
 * each match in the order it arrived.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogDownloadIntentFlow(
    private val upstream: Flow<Any?>
) : Flow<Intent.DismissDialogDownloadIntent> {

    override suspend fun collect(
        collector: FlowCollector<Intent.DismissDialogDownloadIntent>
    ) {
        upstream.collect { intent ->
            if (intent is Intent.DismissDialogDownloadIntent) {
                // Because emit suspends, upstream waits until the collector has handled this
                // intent before sending more.
                collector.emit(intent)
            }
        }
    }
}
