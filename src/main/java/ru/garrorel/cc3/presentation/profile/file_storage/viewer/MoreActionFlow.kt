/*
 * Maps an upstream intent flow to pairs of a state function and effect builders, by collecting it
 * through MoreActionCollector; each upstream value yields one show-menu emission.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MoreActionFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: FileStorageViewerViewModel
) : Flow<Pair<((State) -> State), List<((State) -> Effect)>>> {
    override suspend fun collect(collector: FlowCollector<Pair<((State) -> State), List<((State) -> Effect)>>>) {
        upstream.collect(MoreActionCollector(collector, viewModel))
    }
}
