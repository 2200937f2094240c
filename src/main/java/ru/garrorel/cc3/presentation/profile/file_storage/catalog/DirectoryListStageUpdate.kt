/*
 * State reducer that copies the view model's directory list into state and picks the list view
 * stage from it.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal class DirectoryListStageUpdate(
    private val viewModel: FileStorageCatalogViewModel
) : (State) -> State {

    override fun invoke(state: State): State {
        // An empty list selects the empty-folder stage; any entry selects the directory list
        // stage.
        val newListViewStage = if (viewModel.directoryList.isEmpty()) {
            State.ListViewStage.FOLDER_IS_EMPTY
        } else {
            State.ListViewStage.DIRECTORY_LIST
        }
        return state.copy(
            directories = viewModel.directoryList,
            listViewStage = newListViewStage
        )
    }
}
