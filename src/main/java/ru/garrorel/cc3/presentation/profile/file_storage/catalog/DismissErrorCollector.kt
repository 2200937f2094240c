package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class DismissErrorCollector(private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
                            private val model: FileStorageCatalogViewModel) :
    FlowCollector<Intent.DismissDialogErrorIntent> {
    /**
     * The intent's contents are not read; every dismiss clears isVisible and keeps the other error
     * dialog fields.
     */
    override suspend fun emit(value: Intent.DismissDialogErrorIntent) {
        val result = model.state {
            copy(errorDialogState = State.ErrorDialogState(false, errorDialogState.title, errorDialogState.message))
        }
        collector.emit(result)
    }
}
