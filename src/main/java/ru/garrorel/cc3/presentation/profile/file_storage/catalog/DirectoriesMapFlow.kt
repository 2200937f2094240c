/*
 * Maps directory lists into state updates: each collection runs the source through
 * DirectoriesMapCollector, so every emitted list becomes one state update pair for the given
 * collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.profile.Directory

class DirectoriesMapFlow(
    private val source: Flow<List<Directory>>,
    private val model: FileStorageCatalogViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        source.collect(DirectoriesMapCollector(collector, model))
    }
}
