/*
 * Builds the form state after a country is chosen. The phone mask goes through the view model's
 * toCompoundMask. Genders and the country field's display name both come from the model's current
 * _countryId, and the country field carries a false error flag.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import java.util.Locale

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText

class CountrySelectedReducer(
    private val model: RegistrationFormViewModel,
    private val phoneNumberMask: PhoneNumberMask,
    private val locale: Locale,
    private val cityState: TextErrorState,
    private val consultant: State.ConsultantViewObject
) : (State) -> State {

    override fun invoke(currentState: State): State {
        return currentState.copy(
            phoneNumberMask = model.toCompoundMask(phoneNumberMask),
            genders = model.getGendersByCountry(model._countryId),
            countryState = TextErrorState(UiText(model._countryId.getDisplayCountry(locale)), false),
            cityState = cityState,
            consultant = consultant
        )
    }
}
