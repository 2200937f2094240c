/*
 * State reducer that hides the download bottom sheet and sets a default error dialog in one state
 * copy, so both change together.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal object ShowErrorDialogStateUpdate : (State) -> State {

    override fun invoke(state: State): State {
        val hideBottomSheetState = State.DownloadBottomSheetState(isVisible = false)
        val showErrorDialogState = State.ErrorDialogState()
        return state.copy(
            downloadBottomSheetState = hideBottomSheetState,
            errorDialogState = showErrorDialogState
        )
    }
}
