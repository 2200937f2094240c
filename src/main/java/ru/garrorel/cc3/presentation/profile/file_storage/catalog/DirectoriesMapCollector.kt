/*
 * Receives each loaded directory list, maps it to view objects, sorts it, caches it on the view
 * model and emits the resulting list state update.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.profile.Directory

class DirectoriesMapCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: FileStorageCatalogViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        model.directoryList = (value as List<Directory>)
            .map(model::toObject)
            .sortedWith(DirectoryNameComparator(DirectoryFirstComparator()))

        // Replaces any earlier list stored under key 0L.
        model.navigationStack[0L] = model.directoryList
        val pair = model.state(DirectoryListStageUpdate(model))
        downstream.emit(pair)
    }

}
