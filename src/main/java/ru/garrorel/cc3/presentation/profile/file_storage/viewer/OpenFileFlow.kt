/*
 * Adapts a cold flow of URI strings into state and effect pairs, so each collection subscribes to
 * source again and passes every value to a new OpenFileEffectCollector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenFileFlow(
    private val source: Flow<String>,
    private val model: FileStorageViewerViewModel,
    private val file: File,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Finishes when source finishes, and exceptions from source or the collector reach the
        // caller of collect.
        source.collect(
            OpenFileEffectCollector(
                downstream = collector,
                model = model,
                file = file
            )
        )
    }
}
