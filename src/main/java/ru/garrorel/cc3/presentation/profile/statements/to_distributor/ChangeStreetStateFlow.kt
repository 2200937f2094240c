/*
 * Adapts a flow of street strings into state-update pairs by collecting it through
 * ChangeStreetStateCollector; nothing runs until this flow is collected.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeStreetStateFlow(
    private val flow: Flow<String>,
    private val model: StatementToDistributorViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        flow.collect(ChangeStreetStateCollector(collector = collector, model = model))
    }
}
