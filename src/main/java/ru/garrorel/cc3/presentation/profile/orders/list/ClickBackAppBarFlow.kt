/*
 * Wraps back-button intents into state-transform and effect-list pairs; collecting it collects
 * upstream through a new ClickBackAppBarCollector, one pair per intent.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ClickBackAppBarFlow(
    private val upstream: Flow<Intent.ClickBackAppBarIntent>,
    private val model: OrderListViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) = upstream
        .collect(ClickBackAppBarCollector(collector, model))
}
