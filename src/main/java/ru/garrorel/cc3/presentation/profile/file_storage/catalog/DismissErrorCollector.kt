package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class DismissErrorCollector(private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
                            private val model: FileStorageCatalogViewModel) :
    FlowCollector<Intent.DismissDialogErrorIntent> {
    /**
     * The intent's contents are not read; every dismiss clears isShowed and keeps the other error
     * sheet fields.
     */
    override suspend fun emit(value: Intent.DismissDialogErrorIntent) {
        val result = model.state { state ->
            state.copy(errorBottomSheetStated = state.errorBottomSheetStated.copy(isShowed = false))
        }
        collector.emit(result)
    }
}
