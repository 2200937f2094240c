/*
 * Connects an intent flow to OpenIntentFlowCollector. Invoke collects the source flow and opens
 * the file named by the download bottom sheet for each intent, passing the resulting updates to
 * the collector it was given.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.usecases.GetUriForFileUseCase

class OpenIntentTransform(
    private val sourceFlow: Flow<Intent>,
    private val viewModel: FileStorageCatalogViewModel,
    private val getUriForFileUseCase: GetUriForFileUseCase
) {
    /**
     * Suspends until the source flow completes. No intent type is filtered here, so every intent
     * from the source triggers an open.
     */
    suspend fun invoke(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        sourceFlow.collect(
            OpenIntentFlowCollector(
                downstream = downstream,
                viewModel = viewModel,
                getUriForFileUseCase = getUriForFileUseCase
            )
        )
}
