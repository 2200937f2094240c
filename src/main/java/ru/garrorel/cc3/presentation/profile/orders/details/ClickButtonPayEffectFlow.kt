/*
 * Cold flow for the pay button of the order details screen. It maps upstream intents to reducer
 * and effect pairs through a ClickButtonPayEffectCollector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ClickButtonPayFlow — cold flow для OrderDetails.
 */
class ClickButtonPayEffectFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: OrderDetailsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Nothing runs until collect is called, and upstream must already be filtered down to
     * ClickButtonPayIntent.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Upstream is collected once per collect call, so two collectors mean two independent
        // subscriptions.
        upstream.collect(ClickButtonPayEffectCollector(collector, viewModel))
    }
}
