/*
 * Turns each country-block click intent into the pair that viewModel.effect builds from
 * NavigateToCountriesMapper and sends it downstream; the intent's own contents are never read.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

internal class FormCountryCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationFormViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value of another type throws a ClassCastException here and ends the collection.
        val intent = value as Intent.ClickBlockGetCountryIntent
        downstream.emit(viewModel.effect(NavigateToCountriesMapper))
    }

}
