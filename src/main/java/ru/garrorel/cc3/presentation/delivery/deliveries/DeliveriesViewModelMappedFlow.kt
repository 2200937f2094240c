/*
 * Maps a flow of intents to pairs of a state reducer and effect builders, resubscribing to
 * upstream on every collect and passing each value to DeliveriesViewModelMappedCollector, which
 * emits model's navigate-back pair.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveriesViewModelMappedFlow(
    private val upstream: Flow<Intent>,
    private val model: DeliveriesViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Upstream may only carry ClickBackAppBarIntent, because the collector casts each value
        // and any other intent throws ClassCastException.
        upstream.collect(
            DeliveriesViewModelMappedCollector(
                collector = collector,
                model = model
            )
        )
    }

}
