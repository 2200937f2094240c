package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlin.Pair

/**
 * Эффект для перезапуска приложения при скачивании файла.
 *
 * @property viewModel [FileStorageCatalogViewModel] для вызова методов ViewModel.
 */
class DownloadRestartAppEffectAction(
    private val viewModel: FileStorageCatalogViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        // Wraps the download selector through viewModel.effect. No state field is touched by the
        // selector itself.
        return viewModel.effect(DownloadRestartAppEffectSelector)
    }
}
