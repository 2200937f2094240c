package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow

private class ClickBackIntentHandler(private val model: FileStorageCatalogViewModel) {

    /**
     * The intent is ignored; shares handleNavigationBack with the app bar back.
     */
    operator fun invoke(
        intent: FileStorageCatalogScreenContract.Intent.ClickBackIntent,
    ): Flow<Pair<(FileStorageCatalogScreenContract.State) -> FileStorageCatalogScreenContract.State, List<(FileStorageCatalogScreenContract.State) -> FileStorageCatalogScreenContract.Effect?>>> =
        model.handleNavigationBack()
}
