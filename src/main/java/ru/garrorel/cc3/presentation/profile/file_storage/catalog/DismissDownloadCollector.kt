package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class DismissDownloadCollector(private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
                               private val model: FileStorageCatalogViewModel) :
    FlowCollector<Intent.DismissDialogDownloadIntent> {
    override suspend fun emit(value: Intent.DismissDialogDownloadIntent) {
        // While a download is running, dismissing only marks it as canceled
        if (model.currentState.downloadBottomSheetState.stage ==
            State.DownloadBottomSheetState.DownloadBottomSheetStage.LOADING
        ) {
            // No state update is emitted in this case, so the sheet stays shown.
            model.downloadIsCanceled = true
            return
        }
        // Only isVisible is cleared; stage and the other sheet fields keep their values.
        val result = model.state {
            copy(downloadBottomSheetState = downloadBottomSheetState.copy(
                isVisible = false))
        }
        collector.emit(result)
    }
}
