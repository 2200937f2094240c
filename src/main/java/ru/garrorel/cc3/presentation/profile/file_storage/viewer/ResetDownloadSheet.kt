/*
 * Replaces the download sheet with a new hidden sheet state, giving the same result as
 * HideDownloadSheet.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal object ResetDownloadSheet : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            downloadBottomSheetState = State.DownloadBottomSheetState(
                isVisible = false,
            )
        )
    }
}
