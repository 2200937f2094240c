/*
 * Adapts back-app-bar click intents into the calculator's state-reducer and effect-list pairs by
 * handing each item to BackClickCollector, which emits the navigate-back effect.
 */
package ru.garrorel.cc3.presentation.calculator

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackClickFlow(
    private val source: Flow<Intent.ClickBackAppBarIntent>,
    private val model: CalculatorViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(BackClickCollector(collector, model))
    }
}
