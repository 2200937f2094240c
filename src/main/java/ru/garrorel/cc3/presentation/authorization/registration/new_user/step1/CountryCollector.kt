package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.authorization.registration.new_user.step1.RegistrationNewStep1ViewModel.InputResult
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class CountryCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep1ViewModel,
    private val result: InputResult
) : FlowCollector<Locale> {
    override suspend fun emit(value: Locale) {
        // _countryId must be set before the reducer is built, because the reducer reads it. The
        // cast throws unless result is InputResult.CountryId.
        viewModel._countryId = (result as InputResult.CountryId).id

        // A new country resets the city choice.
        val cityState = TextErrorState(
            text = UiText(R.string.app_choose_city).modify(ToLowerCase),
            isError = true
        )

        // The reset city carries isError = true until a city is picked. The Locale only sets the
        // display language.
        collector.emit(
            viewModel.state(
                CountryStateReducer(viewModel, value, cityState)
            )
        )
    }
}
