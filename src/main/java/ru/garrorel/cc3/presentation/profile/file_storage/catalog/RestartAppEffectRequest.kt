/*
 * Builds the view model's effect pair for a restart; DownloadClickHandler passes it to the
 * unauthorized error handler.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal class RestartAppEffectRequest(
    private val viewModel: FileStorageCatalogViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return viewModel.effect(RestartAppEffectProducer)
    }
}
