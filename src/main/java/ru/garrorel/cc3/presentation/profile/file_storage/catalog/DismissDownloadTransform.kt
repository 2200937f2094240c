/*
 * Handles the same intents as DismissDownloadFlow, but is invoked directly with a collector. It
 * collects the given intent flow into a DismissDownloadCollector and suspends until that flow
 * completes.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDownloadTransform(private val transformed: Flow<Intent.DismissDialogDownloadIntent>,
                               private val model: FileStorageCatalogViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        transformed.collect(DismissDownloadCollector(collector, model))
    }
}
