package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.Pair
import ru.garrorel.cc3.presentation.base.extensions.getData

/**
 * Оповещение об ошибке загрузки файла.
 *
 * @property viewModel [FileStorageCatalogViewModel] для вызова методов ViewModel.
 * @property intent Намерение для повторной загрузки.
 */
class DownloadErrorAction(
    private val viewModel: FileStorageCatalogViewModel,
    private val intent: Intent.ClickButtonDownloadIntent
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(throwable: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        // Kotlin's coroutine CancellationException is this same class on the JVM, so coroutine
        // cancellation takes the first branch.
        return when (throwable) {
            is CancellationException -> {
                // Загрузка отменена: сбрасываем флаг отмены и состояние загрузки.
                viewModel.downloadIsCanceled = false
                // The cancel flag is cleared before the sheet reset, so a later download does not
                // start out canceled.
                viewModel.state(DownloadStateResetUpdate)
            }
            is IOException -> {
                // getData yields a title and message pair. Throwables that are neither
                // cancellation nor IOException skip this dialog.
                val (title, message) = throwable.getData()
                val errorDialogState = State.ErrorDialogState(true, title, message)
                viewModel.state(ErrorDialogUpdate(errorDialogState))
            }
            // Any other throwable results in the cover error update
            // carrying the download intent.
            else -> viewModel.state(DownloadErrorUpdate(throwable, intent))
        }
    }
}
