/*
 * Starts a file download into the model's directory and turns its progress into a flow of changes,
 * wrapped with unauthorized-error handling and a loading indicator.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

import ru.garrorel.cc3.domain.profile.file_storage.DownloadFileUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class DownloadFileIntentHandler(
    private val model: FileStorageViewerViewModel,
    private val downloadFileUseCase: DownloadFileUseCase
) {
    suspend operator fun invoke(
        intent: Intent.ClickButtonDownloadIntent
    ): Flow<Changes> {
        // If the directory is missing and cannot be created, an empty flow is returned, so no
        // download starts and no change is emitted.
        if (!model.getCoralClubDirectory().exists() && !model.getCoralClubDirectory().mkdir()) {
            return flowOf()
        }
        // A null name or link falls back to an empty string.
        val outputFilePath = File(model.getCoralClubDirectory(), model._name ?: "").absolutePath
        val progressFlow = downloadFileUseCase(model._link ?: "", outputFilePath)
        return flow {
            progressFlow.collect(FileDownloadProgressCollector(this, model))
        }.handleUnauthorizedError(
            RestartAppAction(model)
        ).indicateLoading(
            DownloadLoadingIndicator(model, intent)
        )
    }
}
