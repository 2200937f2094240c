/*
 * Turns upstream intents into state/effect pairs, where each value becomes the navigate-back
 * effect through ClickBackAppBarCollector; nothing runs until collected.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ClickBackAppBarFlow — cold flow для OrderDetails.
 */
class ClickBackAppBarFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: OrderDetailsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Upstream should carry only ClickBackAppBarIntent values, because the collector casts
        // each one.
        upstream.collect(ClickBackAppBarCollector(collector, viewModel))
    }
}
