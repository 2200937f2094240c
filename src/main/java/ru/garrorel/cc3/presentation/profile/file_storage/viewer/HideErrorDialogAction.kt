/*
 * Action that produces the HideErrorDialogState reducer through the view model, used as the
 * download's loading content handler.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal class HideErrorDialogAction(
    private val model: FileStorageViewerViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.state(HideErrorDialogState)
    }
}
