package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlin.Pair

/**
 * Перезапуск приложения.
 *
 * @property viewModel [FileStorageCatalogViewModel] для вызова методов ViewModel.
 */
class RestartAppEffectAction(
    private val viewModel: FileStorageCatalogViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        // Only wraps the selector through viewModel.effect. The pair type matches the state
        // actions, so callers handle both alike.
        return viewModel.effect(RestartAppEffectSelector)
    }
}
