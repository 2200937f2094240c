/*
 * Copies the view model's current directoryList into the state and picks the list stage from it.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal class DirectoryListStateUpdate(private val model: FileStorageCatalogViewModel) :
    (State) -> State {
    override fun invoke(state: State) = model.run {
        state.copy(
            directories = directoryList,
            listViewStage = if (directoryList.isEmpty())
                State.ListViewStage.SEARCH_IS_EMPTY
            else
                State.ListViewStage.DIRECTORY_LIST,
        )
    }
}
