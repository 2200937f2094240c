/*
 * Wraps a stream of countries-click intents; collecting it routes every intent through
 * CountriesClickCollector and emits the resulting reducer-and-effect pairs.
 */
package ru.garrorel.cc3.presentation.calculator

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountriesClickFlow(
    private val source: Flow<Intent.ClickCountriesIntent>,
    private val model: CalculatorViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // A new collector is built for each collect call.
        source.collect(CountriesClickCollector(collector, model))
    }
}
