/*
 * Exposes catalog-button intents as state-transform and effect-list pairs, lazily: upstream is
 * collected only when this flow is, with one ClickCatalogButtonCollector per collection.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ClickCatalogButtonFlow(
    private val upstream: Flow<Intent.ClickButtonNavigateToCatalogIntent>,
    private val model: OrderListViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) = upstream
        .collect(ClickCatalogButtonCollector(collector, model))
}
