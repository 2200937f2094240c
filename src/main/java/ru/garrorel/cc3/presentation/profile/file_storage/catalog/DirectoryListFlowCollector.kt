/*
 * Stores each received directory list, mapped, on the view model, then forwards one reducer pair
 * from model.state.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Directory

class DirectoryListFlowCollector(
    private val collector: FlowCollector<Pair<StateReducer, List<EffectReducer>>>,
    private val model: FileStorageCatalogViewModel
) : FlowCollector<List<Directory>> {

    override suspend fun emit(value: List<Directory>) {
        // Files and folders are both kept; a null from toObject is dropped.
        this.model.directoryList =
            value.mapNotNull { this.model.toObject(it) }
        collector.emit(this.model.state(DirectoryListStateUpdate(this.model)))
    }
}
