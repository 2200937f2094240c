/*
 * Receives each locale from the locale use case after a country pick. It stores the picked id on
 * the view model and emits one state/effect pair, built from LocaleCountryUpdate, to the
 * downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.authorization.registration.existing_user.form.RegistrationFormViewModel.InputResult
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class CountryIdCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationFormViewModel,
    private val result: InputResult
) : FlowCollector<Locale> {

    override suspend fun emit(value: Locale) {

        val locale = value

        // The cast expects a CountryId result, which is the only branch where ReceiveResultHandler
        // builds this; any other subtype throws ClassCastException. It is assigned before the
        // update runs because LocaleCountryUpdate reads _countryId.
        viewModel._countryId = (result as InputResult.CountryId).id

        // A new country resets the city field to its "choose city" prompt
        val cityState = TextErrorState(
            text = UiText(R.string.app_choose_city).modify(CityNameLowercase),
            isError = true
        )

        val newState = viewModel.state(
            LocaleCountryUpdate(viewModel, locale, cityState),
        )

        downstream.emit(newState)
    }
}
