/*
 * Answers the plain back intent with the same handleNavigationBack flow that the app-bar back
 * handler uses.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow

private class ClickBackIntentHandler(private val model: FileStorageCatalogViewModel) {

    operator fun invoke(
        intent: Intent.ClickBackIntent,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        model.handleNavigationBack()
}
