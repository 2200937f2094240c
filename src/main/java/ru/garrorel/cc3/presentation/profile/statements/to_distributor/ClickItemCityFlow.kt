/*
 * Turns each upstream intent into a city-search navigation effect through ClickItemCityCollector;
 * any value other than ClickItemCityIntent makes the cast throw.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemCityFlow(
    private val flow: Flow<Intent>,
    private val model: StatementToDistributorViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        flow.collect(ClickItemCityCollector(collector, model))
    }
}
