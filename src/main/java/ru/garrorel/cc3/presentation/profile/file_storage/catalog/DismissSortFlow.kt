/*
 * Wraps a flow of sort-dialog dismiss intents as a flow of state and effect updates. For each
 * intent, DismissSortFlowCollector sends the model's SortBottomSheetCollapse update to the
 * collector. Every collect starts a new collection of the upstream flow.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissSortFlow(
    private val upstream: Flow<Intent.DismissDialogSortIntent>,
    private val model: FileStorageCatalogViewModel
): Flow<Pair<(State) -> (State), List<(State) -> (Effect)>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> (State), List<(State) -> (Effect)>>>
    ) {
        upstream.collect(
            DismissSortFlowCollector(
                collector,
                model
            )
        )
    }
}
