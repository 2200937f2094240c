/*
 * Emits state and effect pairs for the file viewer. When the file exists, it first forwards
 * everything from an OpenFileFlow built on the file's URI, and then it emits a state reducer.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.base.usecases.GetUriForFileUseCase

// Emits the open-file effect when the file exists, then always resets the download bottom sheet.
internal suspend fun FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>.emitOpenFile(
    file: File,
    getUriForFileUseCase: GetUriForFileUseCase,
    model: FileStorageViewerViewModel
) {
    // When the file is missing, no URI is requested and nothing is opened, so the reducer below is
    // the only emission.
    if (file.exists()) {
        // emitAll suspends until OpenFileFlow completes, so every open emission comes before the
        // reset.
        emitAll(
            OpenFileFlow(
                source = getUriForFileUseCase(path = file.absolutePath),
                model = model,
                file = file
            )
        )
    }
    emit(
        model.state {
            // A default-constructed DownloadBottomSheetState replaces the whole sheet state.
            copy(downloadBottomSheetState = State.DownloadBottomSheetState())
        }
    )
}
