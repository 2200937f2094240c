/*
 * Turns a flow of checkout-button intents into a flow of state/effect pairs by collecting the
 * upstream through CartViewModelCheckoutCollector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartViewModelCheckoutFlow(
    private val flow: Flow<Intent.ClickButtonOrderCheckoutIntent>,
    private val viewModel: CartViewModel
) :
  Flow<Pair<(State) -> State?, List<(State) -> Effect?>>> {
  override suspend fun collect(
    collector: FlowCollector<Pair<(State) -> State?, List<(State) -> Effect?>>>
  ) {
    // Nothing runs until collect is called, and each call collects the upstream again with a new
    // collector. The next intent waits while the downstream emit suspends.
    flow.collect(
        CartViewModelCheckoutCollector<Intent.ClickButtonOrderCheckoutIntent>(
            collector, viewModel
        )
    )
  }
}
