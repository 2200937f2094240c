/*
 * Reducer that shows the bottom sheet in the LOADING stage with the given downloaded and total
 * pair; for example, (256, 1024) gives a progress of 0.25.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal class ShowLoadingState(
    private val model: FileStorageViewerViewModel,
    private val progressData: Pair<Long, Long>,
) : (State) -> State {
    override fun invoke(current: State): State {
        return current.copy(downloadBottomSheetState = model.bottomSheetState(progressData, State.DownloadBottomSheetState.DownloadBottomSheetStage.LOADING))
    }
}
