/*
 * Turns a flow of URI strings into a flow of open-file effects for one fixed file. Collecting it
 * collects the upstream flow through OpenFileFlowCollector, which passes each URI to the
 * downstream collector paired with the file.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenFileFlow(
    private val upstream: Flow<String>,
    private val model: FileStorageCatalogViewModel,
    private val file: File
): Flow<Pair<(State) -> (State), List<(State) -> (Effect)>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> (State), List<(State) -> (Effect)>>>
    ) {
        // The upstream flow is collected again on every collect call, so each collector sees its
        // own run of URIs.
        upstream.collect(
            OpenFileFlowCollector(
                downstream = collector,
                model = model,
                file = file
            )
        )
    }
}
