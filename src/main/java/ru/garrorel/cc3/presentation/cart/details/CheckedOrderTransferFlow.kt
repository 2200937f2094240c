/*
 * Turns each cart emitted by the wrapped flow into the view model's reducer-and-effects pair,
 * clearing transfer marks on the intent's order.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

import ru.garrorel.cc3.domain.base.entities.cart.Cart

class CheckedOrderTransferFlow(
    private val flow: Flow<Cart>,
    private val model: CartViewModel,
    private val intent: Intent.ChangeCheckedOrderTransferIntent,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    // Every cart emitted upstream becomes a state update for the intent's order
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.map {
            // The cart value is ignored; an upstream with no emissions yields no update.
            model.state(ChangeCheckedOrderTransferStateUpdate(intent))
        }.collect(collector)
    }
}
