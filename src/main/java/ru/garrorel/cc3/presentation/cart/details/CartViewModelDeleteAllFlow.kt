/*
 * Turns a flow of delete-all-recommended intents into a flow of state/effect pairs by collecting
 * the upstream through CartViewModelDeleteAllCollector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartViewModelDeleteAllFlow(
    private val flow: Flow<Intent.ClickButtonDeleteAllRecommendedProductsIntent>,
    private val viewModel: CartViewModel
) :
  Flow<Pair<(State) -> State?, List<(State) -> Effect?>>> {
  override suspend fun collect(
    collector: FlowCollector<Pair<(State) -> State?, List<(State) -> Effect?>>>
  ) {
    // Each collect call starts a fresh upstream collection. Emit suspends until the downstream
    // collector returns, so intents are handled one at a time and in order.
    flow.collect(
        CartViewModelDeleteAllCollector<Intent.ClickButtonDeleteAllRecommendedProductsIntent>(
            collector, viewModel
        )
    )
  }
}
