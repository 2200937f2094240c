/*
 * Maps every sort button intent to one emitted pair; the intent's contents are ignored.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class SortClickFlowCollector(
    private val collector: FlowCollector<Pair<StateReducer, List<EffectReducer>>>,
    private val model: FileStorageCatalogViewModel
) : FlowCollector<Intent.ClickButtonSortIntent> {

    override suspend fun emit(value: Intent.ClickButtonSortIntent) {
        // ShowSortBottomSheetChange is passed as is, taking no model reference, unlike the sort
        // reducers.
        collector.emit(this.model.state(ShowSortBottomSheetChange))
    }
}
