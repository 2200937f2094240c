/*
 * Turns an untyped source flow into a flow of reducer and effect-list pairs by collecting it
 * through DeliveriesClickItemCountryCollector; nothing runs until collect is called.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveriesClickItemCountryFlow(
    private val source: Flow<Any>,
    private val viewModel: DeliveriesViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(DeliveriesClickItemCountryCollector(downstream, viewModel))
    }
}
