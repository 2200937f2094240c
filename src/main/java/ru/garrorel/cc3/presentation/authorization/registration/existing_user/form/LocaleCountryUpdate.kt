/*
 * Reducer applied after a country change. It fills the country field with _countryId's display
 * name in the given locale, swaps in the reset city, reloads the genders for that country and
 * recomputes the confirm button.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import java.util.Locale

import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText

class LocaleCountryUpdate(
    private val viewModel: RegistrationFormViewModel,
    private val locale: Locale,
    private val cityState: TextErrorState
) : (State) -> State {

    override fun invoke(state: State): State {
        // The country field is marked valid whatever the display name's content.
        val countryState = TextErrorState(
            text = UiText(viewModel._countryId.getDisplayCountry(locale)),
            isError = false
        )
        // _countryId is read when invoke runs, not at construction, so CountryIdCollector must
        // assign it first.
        val genders = viewModel.getGendersByCountry(viewModel._countryId)
        // Validation runs on the view model's current state with the reset city applied
        val isValid = viewModel.checkFieldsValidation(
            viewModel.currentState.copy(cityState = cityState)
        )
        return state.copy(
            cityState = cityState,
            countryState = countryState,
            genders = genders,
            isConfirmButtonEnable = isValid
        )
    }
}
