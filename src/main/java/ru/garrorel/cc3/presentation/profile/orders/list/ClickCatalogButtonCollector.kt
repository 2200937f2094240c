/*
 * Handles a catalog-button intent by getting a navigate-to-catalog pair from the view model and
 * sending it to the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ClickCatalogButtonCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: OrderListViewModel
) : FlowCollector<Intent.ClickButtonNavigateToCatalogIntent> {
    override suspend fun emit(value: Intent.ClickButtonNavigateToCatalogIntent) {
        val effect = model.effect(OrderListViewModelNavigateToCatalog())
        // Suspends until the downstream collector accepts the pair.
        collector.emit(effect)
    }
}
