/*
 * Rebuilds the step-one form in one go from the values passed in. It replaces the text fields,
 * phone mask and hint, birthday, city, country and gender list, and keeps every other state field
 * from the current state. The view model is used only to convert the mask, read the country id and
 * reach the shared date formatter.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import java.util.Locale

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.domain.base.extensions.toLocalDate
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class FillFormStateUpdate(
    private val name: String,
    private val patronymic: String,
    private val surname: String,
    private val viewModel: RegistrationNewStep1ViewModel,
    private val phoneMask: PhoneNumberMask,
    private val updatePhoneNumber: String,
    private val birthday: Long,
    private val email: String,
    private val locale: Locale,
    private val city: String,
    private val updatedGenders: List<State.GenderViewObject>
) : (State) -> State {
    /**
     * Name, surname, phone and birthday get fixed resource error texts, while patronymic and email
     * keep the field defaults; city and country carry false as their second flag. The birthday
     * Long goes through toLocalDate and the view model's dateFormatter. The hint turns a pattern
     * such as "(###) ###" into "(___) ___".
     */
    override fun invoke(currentState: State): State {
        return currentState.copy(
            nameState = State.TextFieldState(
                text = name,
                error = UiText(R.string.registration_step1_error_text_field)
            ),
            patronymicState = State.TextFieldState(
                text = patronymic
            ),
            surnameState = State.TextFieldState(
                text = surname,
                error = UiText(R.string.registration_step1_error_text_field)
            ),
            phoneNumberMask = viewModel.toCompoundMask(phoneMask),
            // Placeholder shown in the phone field: mask digits rendered as underscores
            phoneNumberHint = UiText(phoneMask.numberPattern.replace("#", "_", ignoreCase = false)),
            phoneNumberState = State.TextFieldState(
                text = updatePhoneNumber,
                error = UiText(R.string.registration_step1_error_phone_field)
            ),
            birthdayState = State.TextFieldState(
                text = birthday.toLocalDate().format(RegistrationNewStep1ViewModel.dateFormatter),
                error = UiText(R.string.registration_step1_error_text_field)
            ),
            cityState = TextErrorState(
                UiText(city),
                false
            ),
            emailState = State.TextFieldState(
                text = email
            ),
            countryState = TextErrorState(
                UiText(viewModel._countryId.getDisplayCountry(locale)),
                false
            ),
            genders = updatedGenders
        )
    }
}
