/*
 * Starts downloading a catalog file into the view model's app directory and turns its progress
 * into a flow of state and effect updates. The file is found by id in the view model's list. Its
 * target path must stay inside that directory, and the directory is created if it is missing. Any
 * failure gives an empty flow. Progress is mapped by ProgressFlow, unauthorized errors become a
 * restart effect, and a loading indicator wraps the flow.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.garrorel.cc3.domain.profile.file_storage.DownloadFileUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class DownloadClickHandler(
    private val viewModel: FileStorageCatalogViewModel,
    private val downloadFileUseCase: DownloadFileUseCase,
) {

    suspend operator fun invoke(
        intent: Intent.ClickButtonDownloadIntent
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        return viewModel.directoryList.find { it.id == intent.id }?.let { selectedFile ->
            val outputFile = resolveInsideDirectory(viewModel.getCoralClubDirectory(), selectedFile.name)
            if (outputFile == null) {
                flowOf()
            } else if (!viewModel.getCoralClubDirectory().exists() && !viewModel.getCoralClubDirectory().mkdir()) {
                flowOf()
            } else {
                val outputFilePath = outputFile.absolutePath
                val progress = downloadFileUseCase(selectedFile.link, outputFilePath)
                ProgressFlow(
                    upstream = progress,
                    viewModel = viewModel,
                    selectedFile = selectedFile,
                ).handleUnauthorizedError(RestartAppEffectRequest(viewModel))
                    .indicateLoading(DownloadLoadingIndicator(viewModel, intent))
            }
        } ?: flowOf()
    }

    /**
     * Returns the canonical child, or null when name resolves to the directory itself or escapes
     * it, for example "../x".
     */
    private fun resolveInsideDirectory(directory: File, name: String): File? {
        val baseDir = directory.canonicalFile
        val target = File(baseDir, name).canonicalFile
        return if (target != baseDir && target.toPath().startsWith(baseDir.toPath())) target else null
    }
}
