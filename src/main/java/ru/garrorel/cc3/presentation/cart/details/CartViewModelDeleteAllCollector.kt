/*
 * Maps each delete-all-recommended intent to one pair from viewModel.state, built with
 * ShowDeleteAllRecommendedDialog, and emits it to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

class CartViewModelDeleteAllCollector<T : Intent.ClickButtonDeleteAllRecommendedProductsIntent>(
    private val collector: FlowCollector<Pair<(State) -> State?, List<(State) -> Effect?>>>,
    private val viewModel: CartViewModel
) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    // This calls state where the checkout and empty-to-catalog collectors call effect. The
    // intent's value is not read.
    val pair: Pair<(State) -> State?, List<(State) -> Effect?>> =
        viewModel.state(ShowDeleteAllRecommendedDialog)
    collector.emit(pair)
  }
}
