/*
 * Binds the view model and the download intent to the loading builder. HideErrorDialogAction is
 * the content handler and DownloadErrorHandler is the error handler.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class DownloadLoadingIndicator(
    private val model: FileStorageViewerViewModel,
    private val intent: Intent.ClickButtonDownloadIntent,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.content(HideErrorDialogAction(model))
        indicateLoading.error(DownloadErrorHandler(model, intent))
    }
}
