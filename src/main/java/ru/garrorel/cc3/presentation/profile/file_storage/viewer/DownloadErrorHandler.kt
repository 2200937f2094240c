/*
 * Maps a failed download to the state change the screen shows. A CancellationException hides the
 * bottom sheet, an IOException opens the error dialog with the error's title and message, and any
 * other error goes to the cover error state. DownloadLoadingIndicator registers it with the failed
 * intent.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import java.io.IOException
import java.util.concurrent.CancellationException
import ru.garrorel.cc3.presentation.base.extensions.data

internal class DownloadErrorHandler(
    private val model: FileStorageViewerViewModel,
    private val intent: Intent.ClickButtonDownloadIntent,
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(error: Throwable): Pair<(State) -> State, List<(State) -> Effect>> = with(model) {
        when(error) {
            is CancellationException -> {
                // Clearing the flag here means the next download does not start out already
                // canceled.
                downloadIsCanceled = false
                state(HideBottomSheetState)
            }
            is IOException -> {
                // The error's data is destructured into title and message for the dialog.
                val (title, message) = error.data
                val errorDialogState = State.ErrorDialogState(isVisible = true, title = title, message = message)
                state(ShowErrorDialog(errorDialogState))
            }
            // Any other error ends in the cover error state holding the failed
            // intent.
            else -> state(ShowCoverError(error, intent))
        }
    }
}
