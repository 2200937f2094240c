/*
 * Wraps a flow of folder-item click intents as a flow of state and effect updates. Each collect
 * runs the upstream flow through a StateEffectFlowCollector that writes to the given collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateEffectFlow(
    private val upstream: Flow<Intent.ClickItemFolderIntent>,
    private val model: FileStorageCatalogViewModel
): Flow<Pair<(State) -> (State), List<(State) -> (Effect)>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> (State), List<(State) -> (Effect)>>>
    ) {
        upstream.collect(
            StateEffectFlowCollector(
                collector,
                model
            )
        )
    }
}
