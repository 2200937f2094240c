/*
 * Serves as the unauthorized-error handler in FolderContentsLoader and takes no input, so every
 * call yields the same fixed restart effect pair.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/**
 * Produces [Effect.RestartAppEffect] via [FileStorageCatalogViewModel.effect].
 */
internal class RestartAppEffectProvider(
    private val viewModel: FileStorageCatalogViewModel,
) : () -> Pair<State.() -> State, List<State.() -> Effect>> {

    override fun invoke(): Pair<State.() -> State, List<State.() -> Effect>> =
        viewModel.effect { Effect.RestartAppEffect }
}
