/*
 * Reducer that re-sorts the current directories through the view model with sortByName false,
 * stores false in the sort sheet state, and keeps the sheet visible.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

class SortDirectoriesDescending(private val model: FileStorageCatalogViewModel) :
    ((State) -> State) {
    override fun invoke(state: State): State =
        state.copy(
            directories = model.toSorted(
                directories = state.directories,
                sortByName = false
            ),
            sortBottomSheetState = state.sortBottomSheetState.copy(
                isVisible = true,
                sortByName = false
            )
        )
}
