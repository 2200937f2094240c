/*
 * Turns each cart emission into a reducer-and-effects pair, which the view model builds for the
 * selected tab, and forwards that pair downstream.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.cart.Cart

class CartStateCollector(
        private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        private val viewModel: CartViewModel
    ) :
        FlowCollector<Cart> {
        override suspend fun emit(value: Cart) =
            viewModel.state { viewModel.update(this, selectedTab) }.run { collector.emit(this) }
    }
