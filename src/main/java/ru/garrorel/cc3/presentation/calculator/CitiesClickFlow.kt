/*
 * Wraps a stream of cities-click intents so that collecting it sends each one through
 * CitiesClickCollector, producing reducer-and-effect pairs for the calculator.
 */
package ru.garrorel.cc3.presentation.calculator

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CitiesClickFlow(
    private val source: Flow<Intent.ClickCitiesIntent>,
    private val model: CalculatorViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Suspends until the source stream completes.
        source.collect(CitiesClickCollector(collector, model))
    }
}
