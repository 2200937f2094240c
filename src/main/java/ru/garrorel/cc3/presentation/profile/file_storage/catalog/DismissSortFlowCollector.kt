package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class DismissSortFlowCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> (State), List<(State) -> (Effect)>>>,
    private val model: FileStorageCatalogViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for any other type. The emitted update uses only
        // SortBottomSheetCollapse, never the intent's fields.
        val underlyingValue = value as Intent.DismissDialogSortIntent
        downstream.emit(
            model.state(SortBottomSheetCollapse)
        )
    }
}
