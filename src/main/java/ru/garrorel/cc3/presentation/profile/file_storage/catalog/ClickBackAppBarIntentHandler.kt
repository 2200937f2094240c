/*
 * Answers the app-bar back intent with the view model's shared back-navigation flow and ignores
 * the intent's contents.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow

private class ClickBackAppBarIntentHandler(private val model: FileStorageCatalogViewModel) {

    operator fun invoke(
        intent: Intent.ClickBackAppBarIntent,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        model.handleNavigationBack()
}
