/*
 * Turns a flow of dismiss-delete-dialog intents into a flow of state/effect pairs by collecting
 * the upstream through CartViewModelDismissDeleteDialogCollector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartViewModelDismissDeleteDialogFlow(
    private val flow: Flow<Intent.OnDismissDeleteDialogIntent>,
    private val viewModel: CartViewModel
) :
  Flow<Pair<(State) -> State?, List<(State) -> Effect?>>> {
  override suspend fun collect(
    collector: FlowCollector<Pair<(State) -> State?, List<(State) -> Effect?>>>
  ) {
    // The upstream is collected again for every collect call. Nothing here catches anything, so
    // exceptions and cancellation from it reach the caller of collect.
    flow.collect(
        CartViewModelDismissDeleteDialogCollector<Intent.OnDismissDeleteDialogIntent>(
            collector, viewModel
        )
    )
  }
}
