/*
 * Maps each cities click to a navigate-to-cities effect, built by the view model's effect helper.
 */
package ru.garrorel.cc3.presentation.calculator

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

class CitiesClickCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: CalculatorViewModel
) : FlowCollector<Intent.ClickCitiesIntent> {

    override suspend fun emit(value: Intent.ClickCitiesIntent) {
        // The lambda reads _countryId only when it is invoked, so it gets the latest code that
        // CountryCollector assigned.
        downstream.emit(
            model.effect(
                { Effect.NavigateToCitiesEffect(model._countryId) }
            )
        )
    }
}
