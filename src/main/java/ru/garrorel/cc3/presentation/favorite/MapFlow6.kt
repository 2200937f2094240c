/*
 * Adapts a flow of change-receiver clicks into state-and-effect pairs, and each collect
 * re-collects the source through MapCollector6 using the same view model.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow6(private val flow: Flow<Intent.ClickButtonChangeReceiverIntent>, private val viewModel: FavoriteViewModel) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(MapCollector6(collector, viewModel))
    }
}
