/*
 * Fills the step-one form in one reducer from values passed to the constructor, replacing each
 * field state rather than copying it, so any earlier text or error is discarded. The country label
 * comes from the view model's _countryId, so that id must already hold the right country when the
 * reducer runs. The mask and consultant are converted through the view model before being stored.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import java.util.Locale

import ru.garrorel.cc3.domain.base.entities.common.Consultant
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.domain.base.extensions.toLocalDate
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * The birthday Long is converted with toLocalDate and shown using the view model's dateFormatter;
 * isDialogVisible and isNextButtonEnable are left as they were.
 */
internal class ReferralStep1FieldsState(
    private val name: String,
    private val patronymic: String,
    private val surname: String,
    private val viewModel: RegistrationReferralStep1ViewModel,
    private val mask: PhoneNumberMask,
    private val updatePhoneNumber: String,
    private val birthday: Long,
    private val email: String,
    private val locale: Locale,
    private val city: String,
    private val consultant: Consultant,
    private val updatedGenders: List<State.GenderViewObject>
) : (State) -> State {
    /**
     * Name, surname, phone and birthday are given their error texts up front, while patronymic and
     * email are built without one.
     */
    override fun invoke(oldState: State): State = oldState.copy(
        nameState = State.TextFieldState(
            text = name,
            error = UiText(ru.garrorel.cc3.presentation.resources.R.string.registration_step1_error_text_field)
        ),
        patronymicState = State.TextFieldState(text = patronymic),
        surnameState = State.TextFieldState(
            text = surname,
            error = UiText(ru.garrorel.cc3.presentation.resources.R.string.registration_step1_error_text_field)
        ),
        phoneNumberMask = viewModel.toCompoundMask(mask),
        phoneNumberState = State.TextFieldState(
            text = updatePhoneNumber,
            error = UiText(ru.garrorel.cc3.presentation.resources.R.string.registration_step1_error_phone_field)
        ),
        birthdayState = State.TextFieldState(
            text = birthday.toLocalDate().format(RegistrationReferralStep1ViewModel.dateFormatter),
            error = UiText(ru.garrorel.cc3.presentation.resources.R.string.registration_step1_error_text_field)
        ),
        emailState = State.TextFieldState(text = email),
        countryState = TextErrorState(
            text = UiText(viewModel._countryId.getDisplayCountry(locale)),
            false
        ),
        cityState = TextErrorState(text = UiText(city), false),
        consultant = viewModel.toObject(consultant),
        genders = updatedGenders
    )
}
