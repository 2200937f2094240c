/*
 * Adapts a stream of directory lists into a stream of state and effect reducer pairs by collecting
 * upstream through a DirectoryListFlowCollector bound to the shared view model.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Directory

class DirectoryListFlow(
    private val upstream: Flow<List<Directory>>,
    private val model: FileStorageCatalogViewModel
) : Flow<Pair<StateReducer, List<EffectReducer>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<StateReducer, List<EffectReducer>>>
    ) {
        upstream.collect(DirectoryListFlowCollector(collector, model))
    }
}
