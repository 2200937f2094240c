/*
 * Turns error-dialog dismiss intents into state updates. Each collect runs the upstream with a new
 * DismissErrorCollector, which hides the error dialog but keeps its title and message.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissErrorFlow(private val upstream: Flow<Intent.DismissDialogErrorIntent>,
                       private val model: FileStorageCatalogViewModel) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(DismissErrorCollector(collector, model))
    }
}
