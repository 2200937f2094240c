/*
 * Handles a share-button intent by looking up the listed file by id. It then emits a share-link
 * effect, followed by a state update that hides the bottom sheet.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class ShareIntentFlowCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: FileStorageCatalogViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value type makes this cast throw.
        val intent = value as Intent.ClickButtonShareIntent
        // Nothing is emitted when no file with the requested id is listed
        viewModel.directoryList.find { it.id == intent.id }?.let {
            downstream.emit(viewModel.effect(ShareLinkEffect(it)))
            downstream.emit(viewModel.state(HideBottomSheetStateUpdate))
        }
    }
}
