package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlin.Pair

/**
 * Оповещение об ошибке.
 *
 * @property viewModel [FileStorageCatalogViewModel] для вызова методов ViewModel.
 */
class LoadingErrorAction(
    private val viewModel: FileStorageCatalogViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(throwable: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        // The throwable is not filtered here. Every error reaching this action replaces coverState
        // with an Error.
        return viewModel.state(CoverErrorUpdate(throwable))
    }
}
