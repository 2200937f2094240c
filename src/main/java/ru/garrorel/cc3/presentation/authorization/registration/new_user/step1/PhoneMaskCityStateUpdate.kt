/*
 * Reducer that refreshes the fields which depend on the chosen country and mask. The mask is
 * converted through the view model, the city state is replaced by the one given, and the country
 * name is shown in the given locale.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import java.util.Locale

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText

class PhoneMaskCityStateUpdate(
    private val viewModel: RegistrationNewStep1ViewModel,
    private val phoneMask: PhoneNumberMask,
    private val locale: Locale,
    private val cityState: TextErrorState
) : (State) -> State {
    override fun invoke(currentState: State): State {
        // Genders are looked up again for the view model's current country id, and the hint turns
        // a pattern like "+7 ###" into "+7 ___". Name, email and the other text fields are left as
        // they were.
        return currentState.copy(
            phoneNumberMask = viewModel.toCompoundMask(phoneMask),
            phoneNumberHint = UiText(phoneMask.numberPattern.replace("#", "_", ignoreCase = false)),
            cityState = cityState,
            countryState = TextErrorState(UiText(viewModel._countryId.getDisplayCountry(locale)), false),
            genders = viewModel.getGendersByCountry(viewModel._countryId)
        )
    }
}
