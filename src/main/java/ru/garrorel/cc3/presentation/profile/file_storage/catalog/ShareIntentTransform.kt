/*
 * Collects the intent flow with ShareIntentFlowCollector, so each share intent becomes a share
 * effect and a bottom-sheet hide sent to the collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareIntentTransform(
    private val sourceFlow: Flow<Intent>,
    private val viewModel: FileStorageCatalogViewModel
) {
    /**
     * The source must carry only share-button intents, because the collector casts every value it
     * receives.
     */
    suspend fun invoke(downstream: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>) =
        sourceFlow.collect(
            ShareIntentFlowCollector(
                downstream = downstream,
                viewModel = viewModel
            )
        )
}
