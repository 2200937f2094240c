/*
 * Stateless reducer that makes the sort bottom sheet visible and keeps its other fields.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

object ShowSortBottomSheetChange : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        sortBottomSheetState = state.sortBottomSheetState.copy(isVisible = true)
    )
}
