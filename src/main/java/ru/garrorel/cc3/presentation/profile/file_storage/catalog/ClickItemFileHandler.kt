/*
 * Handles a tap on a catalog item. It finds the item by id and resolves its MIME type, then goes
 * to the image viewer, opens a local copy or shows a menu bottom sheet. The resulting flow is
 * wrapped with unauthorized-error handling and a cover loading indicator.
 */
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

internal class ClickItemFileHandler(
    private val model: FileStorageCatalogViewModel,
    private val getFileTypeUseCase: GetFileTypeUseCase,
    private val getUriForFileUseCase: GetUriForFileUseCase,
) {
    suspend operator fun invoke(
        intent: Intent.ClickItemFileIntent,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // The first item with a matching id is used, and null means the id is not in the current
        // list.
        val file = model.directoryList.find { folder -> folder.id == intent.id }

        if (file != null) return getFileTypeUseCase(filePath = file.link).transform { mimetype ->
            val canViewImage = FileStorageCatalogViewModel.IMAGE_MIME_TYPES.contains(mimetype)
            // The order of the branches matters, because an image MIME type goes to the viewer
            // whatever the download-button flag is.
            when {
                canViewImage -> emit(model.effect(NavigateToFileViewerLambda(file)))

                // With the download button hidden, the file is opened from the directory under its
                // name.
                !file.downloadButtonIsVisible -> {
                    val dir = model.getCoralClubDirectory()
                    val fileLocally = File(dir, file.name)
                    emitAll(model.openFile(fileLocally, getUriForFileUseCase))
                }

                else -> model.state(MenuBottomSheetStateUpdate(model, file)).let { emit(it) }
            }
        }.handleUnauthorizedError(RestartAppEffectProvider(viewModel = model)).indicateLoading {
            toggle(CoverLoadingToggle(model))
            // A failure becomes a FileErrorState that carries the original intent.
            error { throwable ->
                model.state(FileErrorState(throwable, intent))
            }
        }
        // An unknown id gives an empty flow, so no state or effect is emitted.
        return flowOf()
    }
}
