package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlin.Pair

/**
 * Сброс диалога с ошибкой при завершении загрузки файла.
 *
 * @property viewModel [FileStorageCatalogViewModel] для вызова методов ViewModel.
 */
class ErrorDialogResetAction(
    private val viewModel: FileStorageCatalogViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        // Runs on successful content. Any dialog left by an earlier download error is cleared.
        return viewModel.state(ErrorDialogResetUpdate)
    }
}
