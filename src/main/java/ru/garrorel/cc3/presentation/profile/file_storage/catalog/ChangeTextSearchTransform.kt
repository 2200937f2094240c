/*
 * Updates the catalog's navigation stack when the search text changes, and emits state updates to
 * the collector. Non-empty text makes FILE_SEARCH_ID a level of the stack. It then streams search
 * results through DirectoryListFlow and turns unauthorized errors into RestartAppEffectAction.
 * Empty text pops the top level and shows the level beneath it, or shows the plain directory list
 * when no level is left.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import ru.garrorel.cc3.domain.profile.file_storage.SearchFilesUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

class ChangeTextSearchTransform(
    private val model: FileStorageCatalogViewModel,
    private val searchFilesUseCase: SearchFilesUseCase,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        intent: Intent.ChangeTextSearchIntent,
    ) {
        val result = if (intent.text.isNotEmpty()) {
            // Search results occupy key FILE_SEARCH_ID of the navigation stack
            if (model.navigationStack.isNotEmpty()) {
                // Skipped when FILE_SEARCH_ID is already the last key, so repeated typing keeps one search
                // level and its list.
                if (model.navigationStack.keys.last() != FileStorageCatalogViewModel.FILE_SEARCH_ID) {
                    model.navigationStack[FileStorageCatalogViewModel.FILE_SEARCH_ID] = emptyList()
                }
            } else {
                model.navigationStack[FileStorageCatalogViewModel.FILE_SEARCH_ID] = emptyList()
            }

            DirectoryListFlow(searchFilesUseCase.invoke(intent.text), model)
                .handleUnauthorizedError(RestartAppEffectAction(model))
        } else {
            // The pop works on a copy, and the model's stack is replaced only afterwards, each
            // branch writing back a new LinkedHashMap.
            val stack = LinkedHashMap(model.navigationStack)
            val lastElement = stack.keys.lastOrNull()
            if (lastElement != null) {
                stack.remove(lastElement)
            }
            if (stack.isEmpty()) {
                model.navigationStack = LinkedHashMap(stack)
                flowOf(model.state(SetDirectoryListStage(model)))
            } else {
                // Example: the stack root, folderA, FILE_SEARCH_ID becomes root, folderA, so the
                // list stored under folderA is shown again.
                model.directoryList = stack[stack.keys.last()] ?: emptyList()
                model.navigationStack = LinkedHashMap(stack)
                flowOf(model.state(SetDirectoryListOrEmptyStage(model)))
            }
        }
        collector.emitAll(result)
    }
}
