/*
 * Sets the shared cancel flag, which ProgressMapCollector checks on every emitted progress value.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal class CancelDownloadHandler(private val viewModel: FileStorageCatalogViewModel) {

    suspend operator fun invoke(intent: Intent.ClickButtonCancelIntent) {
        viewModel.downloadIsCanceled = true
    }
}
