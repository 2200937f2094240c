/*
 * Turns an intent flow into a suspend function that, given a downstream collector, collects each
 * intent through ClickActionMoreCollector, which emits menu state updates for matching clicks.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickActionMoreTransform(
    private val source: Flow<Intent>,
    private val model: FileStorageCatalogViewModel
) : suspend (FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override suspend fun invoke(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {

        source.collect(ClickActionMoreCollector<Intent>(downstream, model))
    }
}
