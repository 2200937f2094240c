/*
 * Turns each change-receiver click into the pair viewModel.effect builds from a reference to
 * NavigateToGroupReceivers.invoke; the clicked intent itself is not passed on.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class MapCollector6(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: FavoriteViewModel
) :
    FlowCollector<Intent.ClickButtonChangeReceiverIntent> {
    override suspend fun emit(value: Intent.ClickButtonChangeReceiverIntent) {
        val value2 = viewModel.effect(NavigateToGroupReceivers::invoke)
        collector.emit(value2)
    }
}
