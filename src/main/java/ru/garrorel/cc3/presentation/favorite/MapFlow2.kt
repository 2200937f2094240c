/*
 * Adapts a flow of product clicks into state-and-effect pairs, and every collect re-runs the
 * source, mapping each click through MapCollector2 and the shared view model.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow2(private val flow: Flow<Intent.ClickItemProductIntent>, private val viewModel: FavoriteViewModel) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(MapCollector2(collector, viewModel))
    }
}
