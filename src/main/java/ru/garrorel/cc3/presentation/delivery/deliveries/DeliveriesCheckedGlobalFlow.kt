/*
 * Wraps an untyped source flow so that collecting it sends every element through
 * DeliveriesCheckedGlobalCollector, which yields pairs of a state reducer and effect producers.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveriesCheckedGlobalFlow(
    private val source: Flow<Any>,
    private val viewModel: DeliveriesViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(DeliveriesCheckedGlobalCollector(downstream, viewModel))
    }
}
