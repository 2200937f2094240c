/*
 * State reducer that sets the download bottom sheet to the menu stage for the selected file, built
 * by the view model with zero progress (0, 0) because no download has started.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal class MenuBottomSheetStateUpdate(
    private val viewModel: FileStorageCatalogViewModel,
    private val selectedFile: State.DirectoryViewObject
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            downloadBottomSheetState = viewModel.toBottomSheetState(
                selectedFile = selectedFile,
                progress = Pair(0L, 0L),
                fileDownloadBottomSheetStage = State.DownloadBottomSheetState.DownloadBottomSheetStage.MENU,
            )
        )
    }
}
