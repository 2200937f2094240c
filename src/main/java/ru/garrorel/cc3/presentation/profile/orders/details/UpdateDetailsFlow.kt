/*
 * Maps each loaded OrderDetails value to a state-change pair built from UpdateOrderDetailsState,
 * which gets both the view model and the details.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.OrderDetails

internal class UpdateDetailsFlow(
    private val sourceFlow: Flow<OrderDetails>,
    private val viewModel: OrderDetailsViewModel
    ) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Source exceptions are not caught here and reach the caller of collect.
        sourceFlow.collect(UpdateDetailsCollector<OrderDetails>(collector, viewModel))
    }
}
