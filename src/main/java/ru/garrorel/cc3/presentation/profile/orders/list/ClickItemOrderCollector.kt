/*
 * Maps an order-item click intent to an effect pair from the view model, passing the intent on so
 * the command can use its data.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ClickItemOrderCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: OrderListViewModel
) : FlowCollector<Intent.ClickItemOrderIntent> {
    override suspend fun emit(value: Intent.ClickItemOrderIntent) {
        val effect = model.effect(OrderListViewModelClickItem(value))
        collector.emit(effect)
    }
}
