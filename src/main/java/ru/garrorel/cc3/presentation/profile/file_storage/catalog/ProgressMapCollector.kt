/*
 * Collector that turns raw download progress into view model updates for the downstream collector.
 * Each value is cast to Progress, checked against the shared cancel flag, scaled to kilobytes, and
 * mapped to an in-progress or a done update.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: FileStorageCatalogViewModel,
    private val selectedFile: State.DirectoryViewObject
) : FlowCollector<T> {

    suspend fun progressMapResult(
        progress: Progress,
        progressData: ProgressData
    ): Pair<(State) -> State, List<(State) -> Effect>> {
        // An unknown total counts as Long.MAX_VALUE, so the download stays in progress until the
        // received bytes reach a known total.
        return if (progress.first < (progress.second ?: Long.MAX_VALUE)) {
            viewModel.state(DownloadStartUpdate(viewModel, selectedFile, progressData))
        } else {
            // Hides the download button of the finished file in a list rebuilt from the current
            // state.
            viewModel.directoryList = viewModel.currentState.directories.map {
                if (it.id == selectedFile.id) {
                    it.copy(downloadButtonIsVisible = false)
                } else {
                    it
                }
            }
            viewModel.state(DownloadDoneUpdate(viewModel, selectedFile))
        }
    }

    override suspend fun emit(value: T) {
        val progress = value as Progress
        if (viewModel.downloadIsCanceled) {
            // Throwing here stops collection of the upstream download once the user cancels.
            throw CancellationException()
        } else {
            // bytes to kilobytes
            val progressData = Pair(
                (progress.first / FileStorageCatalogViewModel.BYTES_TO_KILOBYTES),
                ((progress.second ?: Long.MAX_VALUE) / FileStorageCatalogViewModel.BYTES_TO_KILOBYTES)
            )
            collector.emit(progressMapResult(progress, progressData))
        }
    }
}
