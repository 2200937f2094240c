/*
 * State reducer that copies the view model's directory list and always sets DIRECTORY_LIST, even
 * when the list is empty.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

class SetDirectoryListStage(private val model: FileStorageCatalogViewModel) :
    ((State) -> State) {
    override fun invoke(state: State): State = state.copy(
        directories = model.directoryList,
        listViewStage = State.ListViewStage.DIRECTORY_LIST
    )
}
