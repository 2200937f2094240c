/*
 * Receives each selected Locale, stores its country code on the view model, and emits a state
 * update showing that country's display name.
 */
package ru.garrorel.cc3.presentation.calculator

import ru.garrorel.cc3.presentation.base.utils.UiText
import java.util.Locale

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry

class CountryCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: CalculatorViewModel
) : FlowCollector<Locale> {

    override suspend fun emit(value: Locale) {
        // This is assigned before emitting, so effects from later cities clicks read the new code.
        model._countryId = value.country
        downstream.emit(
            model.state(
                { copy(country = UiText(value.country.getDisplayCountry(value))) }
            )
        )
    }
}
