/*
 * Lifts item-click intents into state-transform and effect-list pairs by collecting upstream
 * through a fresh ClickItemOrderCollector whenever this flow is collected.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ClickItemOrderFlow(
    private val upstream: Flow<Intent.ClickItemOrderIntent>,
    private val model: OrderListViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) = upstream
        .collect(ClickItemOrderCollector(collector, model))
}
