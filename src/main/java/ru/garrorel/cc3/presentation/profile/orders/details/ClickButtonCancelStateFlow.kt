/*
 * Flow adapter that turns order details intents into cancel-request state pairs.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ClickButtonCancelFlow — cold flow для OrderDetails.
 */
class ClickButtonCancelStateFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: OrderDetailsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * This returns only when upstream completes or is cancelled, and a failed cast ends the
     * collection with ClassCastException.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Every collect call starts its own upstream collection, wrapping the downstream collector
        // in a new ClickButtonCancelCollector.
        upstream.collect(ClickButtonCancelStateCollector(collector, viewModel))
    }
}
