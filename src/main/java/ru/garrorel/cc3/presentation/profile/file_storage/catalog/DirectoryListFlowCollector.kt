package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Directory

class DirectoryListFlowCollector(
    private val collector: FlowCollector<Pair<StateReducer, List<EffectReducer>>>,
    private val model: FileStorageCatalogViewModel
) : FlowCollector<List<Directory>> {

    override suspend fun emit(value: List<Directory>) {
        // Only entries with isFile set are kept, and a null from toObject is dropped too.
        this.model.directoryList =
            value.mapNotNull { if (it.isFile) this.model.toObject(it) else null }
        // The list is assigned first, so state() runs after directoryList already holds it.
        collector.emit(this.model.state(DirectoryListStateUpdate(this.model)))
    }
}
