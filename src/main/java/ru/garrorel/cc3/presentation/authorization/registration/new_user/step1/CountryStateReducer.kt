/*
 * Applies a chosen country: shows its name in the locale's language, replaces the city field with
 * the supplied reset state, reloads genders for the country and recomputes whether the Next button
 * is enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import java.util.Locale

import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText

internal class CountryStateReducer(
    private val viewModel: RegistrationNewStep1ViewModel,
    private val locale: Locale,
    private val cityState: TextErrorState
) : (State) -> State {
    override fun invoke(currentState: State): State {
        // Reads viewModel._countryId, so the caller must set it first, as CountryCollector does
        // before building this reducer.
        val countryState = TextErrorState(
            text = UiText(viewModel._countryId.getDisplayCountry(locale)),
            isError = false
        )

        val state = currentState.copy(
            cityState = cityState,
            countryState = countryState,
            genders = viewModel.getGendersByCountry(viewModel._countryId)
        )

        return state.copy(isNextButtonEnable = viewModel.checkFieldsValidation(state))
    }
}
