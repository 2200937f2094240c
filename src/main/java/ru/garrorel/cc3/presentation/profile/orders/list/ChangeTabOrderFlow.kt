/*
 * Adapts tab-change intents into state-transform and effect-list pairs lazily: each collect call
 * subscribes upstream anew through a fresh ChangeTabOrderCollector.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ChangeTabOrderFlow(
    private val upstream: Flow<Intent.ChangeTabOrderIntent>,
    private val model: OrderListViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) = upstream
        .collect(ChangeTabOrderCollector(collector, model))
}
