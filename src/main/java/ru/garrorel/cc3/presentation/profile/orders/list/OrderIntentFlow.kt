/*
 * Takes the whole Intent stream rather than one subtype and hands each collection to a new
 * OrderIntentCollector, producing the same pair type.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class OrderIntentFlow(
    private val upstream: Flow<Intent>,
    private val model: OrderListViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) = upstream
        .collect(OrderIntentCollector(collector, model))
}
