/*
 * Wraps a Locale stream; collecting it passes each locale to CountryCollector, which records the
 * country and emits the matching state-update pair downstream.
 */
package ru.garrorel.cc3.presentation.calculator

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import java.util.Locale

class CountryFlow(
    private val source: Flow<Locale>,
    private val model: CalculatorViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(CountryCollector(collector, model))
    }
}
