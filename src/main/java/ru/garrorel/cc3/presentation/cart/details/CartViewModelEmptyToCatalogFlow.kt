/*
 * Turns a flow of empty-to-catalog intents into a flow of state/effect pairs by collecting the
 * upstream through CartViewModelEmptyToCatalogCollector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartViewModelEmptyToCatalogFlow(
    private val flow: Flow<Intent.ClickButtonEmptyToCatalogIntent>,
    private val viewModel: CartViewModel
) :
  Flow<Pair<(State) -> State?, List<(State) -> Effect?>>> {
  override suspend fun collect(
    collector: FlowCollector<Pair<(State) -> State?, List<(State) -> Effect?>>>
  ) {
    // Nothing is shared between collect calls, so two collectors each get their own upstream
    // collection and their own pairs.
    flow.collect(
        CartViewModelEmptyToCatalogCollector<Intent.ClickButtonEmptyToCatalogIntent>(
            collector, viewModel
        )
    )
  }
}
