/*
 * Reducer that swaps in a hidden default bottom sheet, dropping its progress and stage.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal object HideBottomSheetState : (State) -> State {
    override fun invoke(current: State): State {
        return current.copy(downloadBottomSheetState = State.DownloadBottomSheetState(isVisible = false))
    }
}
