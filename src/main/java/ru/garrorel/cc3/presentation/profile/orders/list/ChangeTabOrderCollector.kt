/*
 * Turns a tab-change intent into a state-transform and effect-list pair from the view model, then
 * emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ChangeTabOrderCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: OrderListViewModel
) : FlowCollector<Intent.ChangeTabOrderIntent> {
    override suspend fun emit(value: Intent.ChangeTabOrderIntent) {
        // The command gets both the model and the intent.
        val state = model.state(OrderListViewModelChangeTab(model, value))
        collector.emit(state)
    }
}
