/*
 * Turns each product item click into the pair viewModel.effect builds from a
 * ToProductDetailsEffect made from the clicked intent itself, then emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class MapCollector2(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: FavoriteViewModel
) :
    FlowCollector<Intent.ClickItemProductIntent> {
    override suspend fun emit(value: Intent.ClickItemProductIntent) {
        val value2 = viewModel.effect(ToProductDetailsEffect(value))
        collector.emit(value2)
    }
}
