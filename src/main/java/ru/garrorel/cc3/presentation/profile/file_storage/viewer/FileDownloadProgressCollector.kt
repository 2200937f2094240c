package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

internal class FileDownloadProgressCollector(
    private val collector: FlowCollector<Changes>,
    private val model: FileStorageViewerViewModel
) : FlowCollector<Pair<Number, Number>> {
    override suspend fun emit(value: Pair<Number, Number>) {
        // The cancel flag is checked on every progress update, so a cancel click stops collection
        // at the next emission.
        if (model.downloadIsCanceled){
            throw CancellationException()
        }
        // Progress is reported in kilobytes
        val progressData = Pair(
            value.first.toLong() / 1024,
            value.second.toLong() / 1024
        )
        // Raw byte counts are compared, not the rounded kilobytes. For example, 2048 of 2048 bytes
        // emits the complete effect and then the finished state.
        if (value.first.toLong() < value.second.toLong()) {
            collector.emit(
                model.state(
                    DownloadProgressUpdate(model, progressData),
                )
            )
        } else {
            collector.emit(model.effect(DownloadCompleteEffect(model)))
            collector.emit(
                model.state(
                    DownloadFinishedState(model)
                )
            )
        }
    }
}
