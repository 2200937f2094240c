/*
 * Maps each dismiss-delete-dialog intent to one pair from viewModel.state, built with
 * HideDeleteDialogStateUpdate, and emits it to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

class CartViewModelDismissDeleteDialogCollector<T : Intent.OnDismissDeleteDialogIntent>(
    private val collector: FlowCollector<Pair<(State) -> State?, List<(State) -> Effect?>>>,
    private val viewModel: CartViewModel
) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Each dismiss intent, even a repeated one, makes its own state call and emission.
    val pair: Pair<(State) -> State?, List<(State) -> Effect?>> =
        viewModel.state(HideDeleteDialogStateUpdate)
    collector.emit(pair)
  }
}
