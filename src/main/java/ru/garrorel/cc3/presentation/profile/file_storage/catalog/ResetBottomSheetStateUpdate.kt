/*
 * State reducer that builds the same hidden download bottom sheet state as
 * HideBottomSheetStateUpdate, with its other fields at their defaults.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal object ResetBottomSheetStateUpdate : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            downloadBottomSheetState = State.DownloadBottomSheetState(isVisible = false)
        )
    }
}
