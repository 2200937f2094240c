/*
 * Reducer that replaces the error dialog with the prepared state passed in, such as the visible
 * dialog built by DownloadErrorHandler.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal class ShowErrorDialog(
    private val errorDialogState: State.ErrorDialogState,
) : (State) -> State {
    override fun invoke(current: State): State {
        return current.copy(errorDialogState = errorDialogState)
    }
}
