/*
 * Passes every intent from the wrapped flow to a DismissDownloadCollector, whose output goes to
 * the caller's state-and-effects collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDownloadTransform(
    private val flow: Flow<Intent>,
    private val viewModel: FileStorageViewerViewModel
) {

    suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        // A new collector is made on each call, and this suspends until the source flow ends.
        flow.collect(DismissDownloadCollector(collector, viewModel))
    }
}
