/*
 * Turns download-dialog dismiss intents into state updates. Each collect runs the upstream with a
 * new DismissDownloadCollector, which cancels a running download or hides the sheet.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDownloadFlow(private val upstream: Flow<Intent.DismissDialogDownloadIntent>,
                          private val model: FileStorageCatalogViewModel) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(DismissDownloadCollector(collector, model))
    }
}
