/*
 * Adapts a stream of FAQ click intents into the view model's stream of reducer and effect pairs by
 * collecting the source through a ClickFaqCollector bound to the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickFaqFlow(
    private val flow: Flow<Intent.ClickItemFaqIntent>,
    private val model: StatementToDistributorViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(ClickFaqCollector(collector, model))
    }
}
