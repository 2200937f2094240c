/*
 * State reducer that copies the view model's directory list into state and picks the list stage
 * from that list.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

class SetDirectoryListOrEmptyStage(private val model: FileStorageCatalogViewModel) :
    ((State) -> State) {
    /**
     * An empty list gives FOLDER_IS_EMPTY, and a list with one or more entries gives
     * DIRECTORY_LIST.
     */
    override fun invoke(state: State): State = state.copy(
        directories = model.directoryList,
        listViewStage = if (model.directoryList.isEmpty())
            State.ListViewStage.FOLDER_IS_EMPTY
        else
            State.ListViewStage.DIRECTORY_LIST)
}
