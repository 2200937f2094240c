/*
 * Maps each empty-to-catalog intent to one pair from viewModel.effect, built with
 * NavigateToCatalog, and emits it to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

class CartViewModelEmptyToCatalogCollector<T : Intent.ClickButtonEmptyToCatalogIntent>(
    private val collector: FlowCollector<Pair<(State) -> State?, List<(State) -> Effect?>>>,
    private val viewModel: CartViewModel
) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The intent's value is not read; only the arrival of the intent matters.
    val pair: Pair<(State) -> State?, List<(State) -> Effect?>> =
        viewModel.effect(NavigateToCatalog)
    collector.emit(pair)
  }
}
