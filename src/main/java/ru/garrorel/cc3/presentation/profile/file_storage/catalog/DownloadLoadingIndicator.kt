package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlin.Pair
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

/**
 * Отображение состояния загрузки.
 *
 * @property viewModel [FileStorageCatalogViewModel] для вызова методов ViewModel.
 * @property intent Намерение для повторной загрузки.
 */
class DownloadLoadingIndicator(
    private val viewModel: FileStorageCatalogViewModel,
    private val intent: Intent.ClickButtonDownloadIntent
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(
        builder: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = with(builder) {
            // Content only clears the error dialog. No toggle handler is registered on this
            // builder.
            content(ErrorDialogResetAction(viewModel))
            // The click intent is handed on, so the Error cover keeps the same download request.
            error(DownloadErrorAction(viewModel, intent))
    }
}
