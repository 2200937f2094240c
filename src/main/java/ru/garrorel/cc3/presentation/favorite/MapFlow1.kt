/*
 * Adapts a flow of search clicks into a flow of state-and-effect pairs, and each collect
 * re-collects the source through MapCollector1 with the same view model.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow1(private val flow: Flow<Intent.ClickAppBarSearchIntent>, private val viewModel: FavoriteViewModel) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(MapCollector1(collector, viewModel))
    }
}
