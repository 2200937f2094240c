/*
 * Maps each checkout-button intent to one pair of a state function and a list of effect functions,
 * obtained from viewModel.effect, and emits it to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

class CartViewModelCheckoutCollector<T : Intent.ClickButtonOrderCheckoutIntent>(
    private val collector: FlowCollector<Pair<(State) -> State?, List<(State) -> Effect?>>>,
    private val viewModel: CartViewModel
) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The intent's value is never read, so each arrival triggers one effect call.
    val pair: Pair<(State) -> State?, List<(State) -> Effect?>> =
        viewModel.effect(NavigateToOrderCheckoutMapper)
    collector.emit(pair)
  }
}
