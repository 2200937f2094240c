/*
 * Answers a back-button intent by asking the view model for a navigate-back pair and emitting it
 * downstream.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ClickBackAppBarCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: OrderListViewModel
) : FlowCollector<Intent.ClickBackAppBarIntent> {
    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        // The intent's value is ignored; only its arrival matters.
        val effect = model.effect(OrderListViewModelNavigateBack())
        collector.emit(effect)
    }
}
