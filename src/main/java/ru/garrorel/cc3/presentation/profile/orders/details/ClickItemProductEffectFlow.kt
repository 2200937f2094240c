/*
 * Cold flow for product clicks on the order details screen. It maps upstream intents to reducer
 * and effect pairs through a ClickItemProductEffectCollector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ClickItemProductFlow — cold flow для OrderDetails.
 */
class ClickItemProductEffectFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: OrderDetailsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Nothing runs until collect is called, and upstream must carry only ClickItemProductIntent.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collection subscribes to upstream separately, and its emissions pass straight to
        // this collector wrapper.
        upstream.collect(ClickItemProductEffectCollector(collector, viewModel))
    }
}
