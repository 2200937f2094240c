package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlin.Pair

/**
 * Показ/скрытие progress bar.
 *
 * @property viewModel [FileStorageCatalogViewModel] для вызова методов ViewModel.
 */
class LoadingToggleAction(
    private val viewModel: FileStorageCatalogViewModel
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(isLoading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> {
        // Both true and false go through the same update. False removes the cover entirely rather
        // than restoring a previous one.
        return viewModel.state(CoverLoadingUpdate(isLoading))
    }
}
