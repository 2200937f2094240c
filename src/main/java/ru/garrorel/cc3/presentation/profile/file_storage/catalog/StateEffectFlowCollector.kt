/*
 * Opens the clicked folder by emitting every state and effect pair from the loader flow
 * FolderContentsLoader builds for that click.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Opens each clicked folder through FolderContentsLoader.
 */
class StateEffectFlowCollector(
    private val collector: FlowCollector<Pair<(State) -> (State), List<(State) -> (Effect)>>>,
    private val model: FileStorageCatalogViewModel
) : FlowCollector<Intent.ClickItemFolderIntent> {
    override suspend fun emit(value: Intent.ClickItemFolderIntent) {
        // emitAll collects the loader flow to completion, so the next folder click waits until the
        // current load ends.
        collector.emitAll(FolderContentsLoader(model.getDirectoryUseCase, model)(value))
    }
}
