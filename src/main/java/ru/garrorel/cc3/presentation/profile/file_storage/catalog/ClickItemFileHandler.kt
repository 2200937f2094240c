package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform
import ru.garrorel.cc3.domain.base.usecases.GetUriForFileUseCase
import ru.garrorel.cc3.domain.profile.file_storage.GetFileTypeUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

private class ClickItemFileHandler(
    private val model: FileStorageCatalogViewModel,
    private val getFileTypeUseCase: GetFileTypeUseCase,
    private val getUriForFileUseCase: GetUriForFileUseCase,
) {
    suspend operator fun invoke(
        intent: FileStorageCatalogScreenContract.Intent.ClickItemFileIntent,
    ): Flow<Pair<(FileStorageCatalogScreenContract.State) -> FileStorageCatalogScreenContract.State, List<(FileStorageCatalogScreenContract.State) -> FileStorageCatalogScreenContract.Effect?>>> {
        // An id not found in directoryList yields an empty flow, so the click does nothing.
        val file = model.directoryList.find { folder -> folder.id == intent.id }

        if (file != null) return getFileTypeUseCase(link = file.link).transform { mimetype ->
            val canViewImage = FileStorageCatalogViewModel.IMAGE_MIME_TYPES.contains(mimetype)
            // Order matters: an image type opens the viewer even when its download button is still
            // shown.
            when {
                canViewImage -> emit(model.effect { ViewFileEffect(file) })

                // With the download button hidden, the file is opened from coralClubDirectory by
                // its name alone.
                !file.downloadButtonIsVisible -> {
                    val dir = model.coralClubDirectory
                    val fileLocally = File(dir, file.name)
                    emitAll(model.openFile(fileLocally, getUriForFileUseCase))
                }

                else -> model.state { DownloadButtonState(model, file) }.let { emit(it) }
            }
        }.handleUnauthorizedError(UnauthorizedFileAction(model = model)).indicateLoading {
            toggle {
                ToggleLoadingState(model)
            }
            // The error state keeps the intent that caused the failure.
            error { throwable ->
                model.state {
                    ShowErrorState(throwable, intent)
                }
            }
        }
        return flowOf()
    }
}
