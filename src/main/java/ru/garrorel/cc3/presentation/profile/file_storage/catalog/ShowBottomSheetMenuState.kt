/*
 * Sets the download bottom sheet for the selected file through the view model's mapper, starting
 * at the MENU stage with progress reset to the pair 0L to 0L, and copies every other state field
 * as it was.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/**
 * Show bottom sheet with MENU stage.
 */
internal class ShowBottomSheetMenuState(
    private val viewModel: FileStorageCatalogViewModel,
    private val selectedFile: State.DirectoryViewObject,
) : (State) -> State {

    override fun invoke(state: State): State =
        state.copy(
            downloadBottomSheetState = viewModel.toBottomSheetState(
                selectedFile = selectedFile,
                progress = 0L to 0L,
                fileDownloadBottomSheetStage = State.DownloadBottomSheetState.DownloadBottomSheetStage.MENU
            )
        )
}
