/*
 * Emits the updates for opening a local file and then resets the download bottom sheet.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.base.usecases.GetUriForFileUseCase

suspend fun FlowCollector<Pair<(State) -> (State), List<(State) -> (Effect)>>>.emitOpenFileState(
    file: File,
    getUriForFileUseCase: GetUriForFileUseCase,
    model: FileStorageCatalogViewModel
) {
    // When the file is missing, no open effect is produced and only the sheet reset below is
    // emitted.
    if (file.exists()) {
        val uri = file.absolutePath
        // The use case receives the absolute path, and emitAll suspends until every URI it yields
        // has been emitted.
        emitAll(
            OpenFileFlow(
                upstream = getUriForFileUseCase(uri),
                model = model,
                file = file
            )
        )
    }

    // This runs after the open effects in both branches, so the sheet returns to its default state
    // last.
    emit(
        model.state {
            copy(
                downloadBottomSheetState = State.DownloadBottomSheetState()
            )
        }
    )
}
