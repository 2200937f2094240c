/*
 * Converts each (downloaded bytes, total bytes or null) pair into a loading state, or, once the
 * total is reached, into a result effect followed by a done state.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

internal class FileDownloadProgressCollector(
    private val collector: FlowCollector<Changes>,
    private val model: FileStorageViewerViewModel
) : FlowCollector<Pair<Long, Long?>> {
    override suspend fun emit(value: Pair<Long, Long?>) {
        // Checked on every progress value, so a cancel flag set by MarkDownloadCanceled aborts
        // collection by throwing.
        if (model.downloadIsCanceled){
            throw CancellationException()
        }
        // An unknown total counts as not yet reached.
        val total = value.second ?: Long.MAX_VALUE
        // Progress is reported in kilobytes
        val progressData = Pair(
            value.first / FileStorageViewerViewModel.BYTES_TO_KILOBYTES,
            total / FileStorageViewerViewModel.BYTES_TO_KILOBYTES
        )
        // A count equal to or above the total finishes the download, and the result effect is
        // emitted before the done state.
        if (value.first < total) {
            collector.emit(
                model.state(
                    ShowLoadingState(model, progressData),
                )
            )
        } else {
            collector.emit(model.effect(SendResultEffectMapper(model)))
            collector.emit(
                model.state(
                    ShowDoneState(model)
                )
            )
        }
    }
}
