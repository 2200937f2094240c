/*
 * Maps each countries click to the navigate-to-countries effect, which takes no arguments, wraps
 * it with the view model's effect helper and sends it downstream.
 */
package ru.garrorel.cc3.presentation.calculator

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

class CountriesClickCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: CalculatorViewModel
) : FlowCollector<Intent.ClickCountriesIntent> {

    /**
     * The intent's fields are never read.
     */
    override suspend fun emit(value: Intent.ClickCountriesIntent) {
        downstream.emit(
            model.effect(
                { Effect.NavigateToCountriesEffect }
            )
        )
    }
}
