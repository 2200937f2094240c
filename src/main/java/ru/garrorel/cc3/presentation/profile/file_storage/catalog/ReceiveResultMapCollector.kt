/*
 * Handles a receive-result intent by hiding the download button of the directory whose id equals
 * the result. It stores the new list on the view model, then emits a DirectoryListUpdate state
 * change.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultMapCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: FileStorageCatalogViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value type makes this cast throw a ClassCastException.
        val intent = value as Intent.ReceiveResultIntent

        viewModel.directoryList = viewModel.currentState.directories.map {
            if (it.id == intent.result)
                it.copy(downloadButtonIsVisible = false)
            else it
        }

        downstream.emit(viewModel.state(DirectoryListUpdate(viewModel)))
    }
}
