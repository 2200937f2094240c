/*
 * Handles dismissal of the download sheet. While the stage is LOADING it only sets the view
 * model's cancel flag. At any other stage it emits an update that hides the sheet. The stage is
 * read from the current state at the moment of dismissal.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.profile.file_storage.viewer.State.DownloadBottomSheetState.DownloadBottomSheetStage.LOADING

class DismissDownloadCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: FileStorageViewerViewModel
) : FlowCollector<Intent> {

  override suspend fun emit(value: Intent) {
    // Any other intent type throws ClassCastException here, so the flow must carry only this
    // intent.
    value as Intent.DismissDialogDownloadIntent

    // На этапе загрузки заносим индикатор отмены
    if (viewModel.currentState.downloadBottomSheetState.stage == LOADING) {
      // The flag is a view model field, so other code can see it. Nothing here clears it.
      viewModel.downloadIsCanceled = true
      // While loading, only the cancel flag is set and nothing is emitted, so the sheet stays
      // open.
      return
    }

    // This is reached only when the stage is not LOADING.
    collector.emit(
      viewModel.state(HideDownloadSheet)
    )
  }

}
