/*
 * Maps every sort-by-date intent to one emitted pair; the intent's contents are ignored.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class SortByDateFlowCollector(
    private val collector: FlowCollector<Pair<StateReducer, List<EffectReducer>>>,
    private val model: FileStorageCatalogViewModel
) : FlowCollector<Intent.ClickButtonSortByDateIntent> {

    override suspend fun emit(value: Intent.ClickButtonSortByDateIntent) {
        // SortDirectoriesDescending gets the model, and model.state builds the pair.
        collector.emit(this.model.state(SortDirectoriesDescending(this.model)))
    }
}
