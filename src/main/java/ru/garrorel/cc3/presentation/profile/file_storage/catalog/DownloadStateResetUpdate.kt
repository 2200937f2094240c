/*
 * Hides the download bottom sheet after a cancelled download; every other sheet field falls back
 * to its constructor default.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/**
 * Сброс статуса загрузки [State.downloadBottomSheetState].
 */
object DownloadStateResetUpdate : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            downloadBottomSheetState = State.DownloadBottomSheetState(isVisible = false)
        )
    }
}
