/*
 * Turns sort-by-name button intents into reducer pairs; each collect wraps the downstream
 * collector in a new SortByNameFlowCollector, so nothing runs until collected.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortByNameFlow(
    private val upstream: Flow<Intent.ClickButtonSortByNameIntent>,
    private val model: FileStorageCatalogViewModel
) : Flow<Pair<StateReducer, List<EffectReducer>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<StateReducer, List<EffectReducer>>>
    ) {
        upstream.collect(SortByNameFlowCollector(collector, model))
    }
}
