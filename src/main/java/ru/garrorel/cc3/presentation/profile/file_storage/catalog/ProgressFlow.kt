/*
 * Flow adapter that maps each upstream download progress value to a state and effect update pair.
 * Collection is handed to upstream with a ProgressMapCollector, so nothing runs until collected,
 * and cancellation is checked on each item.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressFlow(
    private val upstream: Flow<Progress>,
    private val viewModel: FileStorageCatalogViewModel,
    private val selectedFile: State.DirectoryViewObject,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        upstream.collect(ProgressMapCollector<Any?>(
            collector = collector,
            viewModel = viewModel,
            selectedFile = selectedFile,
        ))
    }
}
