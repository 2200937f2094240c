/*
 * Returns the state with the download bottom sheet replaced by a new hidden sheet state.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal object HideDownloadSheet : (State) -> State {

    override fun invoke(state: State) = state.copy(
        downloadBottomSheetState = State.DownloadBottomSheetState(
            isVisible = false
        )
    )
}
