/*
 * Dispatches order list intents to their handler objects. Each intent gives at most one pair,
 * which goes to the downstream collector before emit returns.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each intent into the reducer and effect pair of its handler; FirstBindIntent is left to
 * the loading flow and yields nothing here.
 */
class OrderIntentCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: OrderListViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Only ChangeTabOrderIntent goes through model.state and gets the model itself, so only a
        // tab change alters the state. The other branches go through model.effect and only signal.
        when (value) {
            is Intent.ChangeTabOrderIntent -> collector.emit(model.state(OrderListViewModelChangeTab(model, value)))
            is Intent.ClickItemOrderIntent -> collector.emit(model.effect(OrderListViewModelClickItem(value)))
            is Intent.ClickButtonNavigateToCatalogIntent -> collector.emit(model.effect(OrderListViewModelNavigateToCatalog()))
            is Intent.ClickBackAppBarIntent -> collector.emit(model.effect(OrderListViewModelNavigateBack()))
            is Intent.FirstBindIntent -> Unit
        }
    }
}
