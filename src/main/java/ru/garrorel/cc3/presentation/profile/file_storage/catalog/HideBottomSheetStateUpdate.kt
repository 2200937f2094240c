/*
 * State reducer that replaces the download bottom sheet state with a hidden one whose other fields
 * take their defaults.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal object HideBottomSheetStateUpdate : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            downloadBottomSheetState = State.DownloadBottomSheetState(isVisible = false)
        )
    }
}
