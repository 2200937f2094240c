/*
 * Adapts a flow of carts into a flow of state-reducer and effect pairs. Each collect call collects
 * the source cart flow through a CartStateCollector bound to the view model.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation

class DeleteAllCartProductsFlow(
    private val flow: Flow<Cart>,
    private val model: CartViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) = flow.collect(CartStateCollector(collector, model))
}
