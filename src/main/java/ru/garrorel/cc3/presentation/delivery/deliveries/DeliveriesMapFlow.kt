/*
 * Flow adapter that maps delivery pairs into reducer and effect actions by routing the upstream
 * through a DeliveriesMapCollector, which emits to the caller's collector.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.region.Delivery

class DeliveriesMapFlow(
    private val flow: Flow<Pair<List<Delivery>, List<Delivery>>>,
    private val viewModel: DeliveriesViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call collects the upstream flow again.
        flow.collect(DeliveriesMapCollector(collector, viewModel))
    }
}
