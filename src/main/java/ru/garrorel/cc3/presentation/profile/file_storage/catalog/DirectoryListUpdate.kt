package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/**
 * Обновление [State.directoryList].
 *
 * @property viewModel [FileStorageCatalogViewModel] для вызова методов ViewModel.
 */
class DirectoryListUpdate(
    private val viewModel: FileStorageCatalogViewModel
) : (State) -> State {
    override fun invoke(state: State): State {
        // The list is read from the view model when the update runs, not when it is built, so the
        // latest list is applied.
        return state.copy(directories = viewModel.directoryList)
    }
}
