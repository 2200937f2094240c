package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlin.Pair
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

/**
 * Отображение состояния загрузки списка файлов в папке.
 *
 * @property viewModel [FileStorageCatalogViewModel] для вызова методов ViewModel.
 */
class CatalogLoadingIndicator(
    private val viewModel: FileStorageCatalogViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(
        builder: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = with(builder) {
            // Toggle and error both write coverState. Whichever handler runs last decides what the
            // cover shows.
            toggle(LoadingToggleAction(viewModel))
            // Only toggle and error are registered here. No content handler is set on this
            // builder.
            error(LoadingErrorAction(viewModel))
    }
}
