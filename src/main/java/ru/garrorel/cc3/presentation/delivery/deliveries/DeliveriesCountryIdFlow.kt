/*
 * Wraps the String source of country ids so that collecting it passes each id through
 * DeliveriesCountryIdCollector, giving reducer and effect pairs downstream.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveriesCountryIdFlow(
    private val source: Flow<String>,
    private val viewModel: DeliveriesViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(DeliveriesCountryIdCollector(downstream, viewModel))
    }
}
