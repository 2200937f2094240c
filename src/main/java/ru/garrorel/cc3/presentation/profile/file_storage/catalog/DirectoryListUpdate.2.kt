/*
 * State reducer that copies the view model's directory list into state and leaves the list view
 * stage unchanged.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal class DirectoryListUpdate(
    private val viewModel: FileStorageCatalogViewModel
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(directories = viewModel.directoryList)
    }
}
