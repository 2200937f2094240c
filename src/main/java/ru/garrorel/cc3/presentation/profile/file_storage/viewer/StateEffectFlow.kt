package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collection subscribes to source anew and routes every value through a fresh
 * FileDownloadProgressCollector.
 */
class StateEffectFlow(
    private val source: Flow<Pair<Long, Long?>>,
    private val model: FileStorageViewerViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(
            FileDownloadProgressCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
