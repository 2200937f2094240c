/*
 * Hides the sort bottom sheet but copies its other fields, so only visibility changes.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/**
 * Сворачивание BottomSheetDialog.
 */
object SortBottomSheetCollapse : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(sortBottomSheetState = state.sortBottomSheetState.copy(isVisible = false))
    }
}
