/*
 * Reducer that shows the bottom sheet in the DONE stage, built by bottomSheetState with a zero
 * progress pair.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal class ShowDoneState(
    private val model: FileStorageViewerViewModel,
) : (State) -> State {
    override fun invoke(current: State): State {
        return current.copy(downloadBottomSheetState = model.bottomSheetState(Pair(0L, 0L), State.DownloadBottomSheetState.DownloadBottomSheetStage.DONE))
    }
}
