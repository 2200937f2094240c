package ru.garrorel.cc3.presentation.profile.file_storage.catalog

private class DirectoryListStateUpdate(private val model: FileStorageCatalogViewModel) :
    (FileStorageCatalogScreenContract.State) -> FileStorageCatalogScreenContract.State {
    /**
     * Reads the model's directoryList when applied, not when built; an empty list maps to
     * SEARCH_IS_EMPTY.
     */
    override fun invoke(state: FileStorageCatalogScreenContract.State) = model.run {
        state.copy(
            directoryList = directoryList,
            listViewStage = if (directoryList.isEmpty())
                FileStorageCatalogScreenContract.State.ListViewStage.SEARCH_IS_EMPTY
            else
                FileStorageCatalogScreenContract.State.ListViewStage.DIRECTORY_LIST,
        )
    }
}
