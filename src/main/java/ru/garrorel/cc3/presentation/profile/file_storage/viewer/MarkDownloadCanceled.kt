/*
 * Sets the model's cancel flag, which the progress collector checks on its next value.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal class MarkDownloadCanceled(
    private val model: FileStorageViewerViewModel
) {
    suspend operator fun invoke(intent: Intent.ClickButtonCancelIntent) {
        model.downloadIsCanceled = true
    }
}
