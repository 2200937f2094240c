/*
 * Loads a folder's entries when a folder is clicked and turns each emission into a state update.
 * Each result is mapped to view objects, ordered, stored as the view model's current list and
 * cached in its navigation stack under the folder id, then handed to SetDirectoryListOrEmptyStage.
 * Unauthorized errors map to a restart effect, and loading and failure drive the cover.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.profile.file_storage.GetDirectoryUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class FolderContentsLoader(
    private val getDirectoryUseCase: GetDirectoryUseCase,
    private val viewModel: FileStorageCatalogViewModel,
) : suspend (Intent.ClickItemFolderIntent) -> Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    /**
     * Sorting is descending on !isFile, so folders (true) rank above files (false); for example,
     * file a, folder b, folder a becomes folder a, folder b, file a.
     */
    override suspend fun invoke(intent: Intent.ClickItemFolderIntent):
        Flow<Pair<State.() -> State, List<State.() -> Effect>>> =
            getDirectoryUseCase.invoke(intent.id.toString())
                .map {
                    // Folders first, then files, each group sorted by name
                    viewModel.directoryList =
                        it.map(viewModel::toObject).sortedWith(
                            compareByDescending<State.DirectoryViewObject> { entry ->
                                !entry.isFile
                            }.thenBy { it.name }
                        )
                    // Runs after the assignment above, so the cached entry is the newly sorted
                    // list.
                    viewModel.navigationStack[intent.id] = viewModel.directoryList
                    viewModel.state(SetDirectoryListOrEmptyStage(viewModel))
                }
                .handleUnauthorizedError(RestartAppEffectProvider(viewModel))
                .indicateLoading {
                    // Both handlers build updates through the view model, and the error handler
                    // keeps this intent in the cover.
                    toggle(CoverLoadingToggle(viewModel))
                    error(FolderErrorState(viewModel, intent))
                }
}
