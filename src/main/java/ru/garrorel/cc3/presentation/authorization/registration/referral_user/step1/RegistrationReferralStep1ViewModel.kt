package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.lifecycle.SavedStateHandle
import com.github.dorvoria.drawable.Flags
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.authorization.registration.GetPhoneMaskLocaleAndConsultantUseCase
import ru.garrorel.cc3.domain.base.entities.common.Consultant
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.base.usecases.CheckDuplicateEmailUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.EmailValidator
import ru.garrorel.cc3.presentation.base.utils.validation.LettersValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MaxLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator
import ru.garrorel.cc3.presentation.base.utils.validation.Validator
import ru.garrorel.cc3.presentation.base.utils.validation.filterWith
import ru.garrorel.cc3.presentation.base.utils.validation.validateWith
import ru.garrorel.cc3.presentation.base.utils.validation.validator
import ru.garrorel.cc3.presentation.resources.R

/**
 * Step 1 of referral registration. It collects personal data, phone and city, and keeps
 * isNextButtonEnable in line with checkFieldsValidation.
 */
@KoinViewModel
class RegistrationReferralStep1ViewModel(
    handle: SavedStateHandle,
    private val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
    internal val checkDuplicateEmailUseCase: CheckDuplicateEmailUseCase,
    internal val getPhoneMaskLocaleAndConsultantUseCase: GetPhoneMaskLocaleAndConsultantUseCase,
    private val getLocaleUseCase: GetLocaleUseCase,
) : MviViewModel<Intent, Effect, State>() {

    internal var _phoneNumber: PhoneNumber? = null
    /**
     * These default to false and the empty string when the argument is absent.
     */
    internal var isErrorField: Boolean = handle[ARGUMENT_ERROR] ?: false
    internal var _countryId: String = handle[ARGUMENT_COUNTRY_ID] ?: ""
    internal var _consultantId: String = handle[ARGUMENT_CONSULTANT_ID] ?: ""

    init {

        setup {
            initialState = State()

            // A new bind cancels any load still running. With the error argument the fields are
            // filled from the handle and flagged; otherwise the country comes from the locale.
            firstBindIntent {
                transformLatest(ReferralStep1LatestTransform(this@RegistrationReferralStep1ViewModel, handle))
            }

            intent<Intent.ReceiveResultIntent> {
                // flatMapConcat handles results in order, so a later result waits until the phone
                // mask request for an earlier one finishes.
                flatMapConcat {
                    when (val result = it.result) {
                        is InputResult.CountryId -> {
                            // The field is kept in step with the shown country because the city
                            // picker and the next step read the field. The city is cleared because
                            // it belongs to the old country.
                            _countryId = result.id
                            getLocaleUseCase().map { locale ->
                                state {
                                    copy(
                                        isNextButtonEnable = false,
                                        cityState = TextErrorState(
                                            text = UiText(R.string.app_choose_city).modify(ReferralStep1LowercaseText),
                                            isError = true
                                        ),
                                        countryState = TextErrorState(UiText(result.id.getDisplayCountry(locale)), false),
                                        genders = getGendersByCountry(result.id),
                                    )
                                }
                            }
                        }

                        is InputResult.Cities -> flowOf(
                            state {
                                val cityState = TextErrorState(UiText(result.name), result.name.isEmpty())
                                copy(
                                    cityState = cityState,
                                    isNextButtonEnable = checkFieldsValidation(copy(cityState = cityState)),
                                )
                            }
                        )

                        is InputResult.PhoneMaskCountryId -> getPhoneMaskByCountryIdUseCase(
                            result.id
                        ).map { mask ->
                            state {
                                _phoneNumber = null // because if user choose another countryId, must clear prev phoneNumber from past choose
                                // Next is turned off because the phone number was just cleared,
                                // and the check needs a valid phone.
                                copy(
                                    isNextButtonEnable = false,
                                    phoneNumberMask = toCompoundMask(mask)
                                )
                            }
                        }

                        null -> emptyFlow()
                    }
                }
            }

            // The check runs on a copy holding the new text. Input goes through nameFilter
            // (letters, at most 32) before it is stored.
            intent<Intent.ChangeTextSurnameIntent> {
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text -> state(SurnameUpdate(text, this@RegistrationReferralStep1ViewModel)) }
            }

            // Reads the stored text, so the check uses whatever passed nameFilter.
            intent<Intent.LoseFocusSurnameIntent> {
                SurnameFocusTextFlow(this, this@RegistrationReferralStep1ViewModel)
                    .validateWith(nameValidator)
                    .map { errors -> state(SurnameError(errors.toLengthOrAlphabetError())) }
            }

            intent<Intent.ChangeTextNameIntent> {
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text -> state(NameUpdate(text, this@RegistrationReferralStep1ViewModel)) }
            }

            intent<Intent.LoseFocusNameIntent> {
                map { currentState.nameState.text }
                    .validateWith(nameValidator)
                    .map { errors -> state(NameError(errors.toLengthOrAlphabetError())) }
            }

            intent<Intent.ChangeTextPatronymicIntent> {
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text -> state(PatronymicUpdate(text, this@RegistrationReferralStep1ViewModel)) }
            }

            intent<Intent.LoseFocusPatronymicIntent> {
                map { currentState.patronymicState.text }
                    .validateWith(patronymicValidator)
                    .map { state(PatronymicError(UiText(R.string.registration_step1_error_alphabet))) }
            }

            intent<Intent.ChangeTextEmailIntent> {
                map { state(ReferralStep1EmailCleared(it, this@RegistrationReferralStep1ViewModel)) }
            }

            intent<Intent.LoseFocusEmailIntent> {
                EmailMapFlow(
                    ReferralStep1EmailFlow(this, this@RegistrationReferralStep1ViewModel).validateWith(emailValidator),
                    this@RegistrationReferralStep1ViewModel
                )
            }

            // The phone is stored before the reducer, so checkFieldsValidation and the focus
            // check see the latest input.
            intent<Intent.ChangeTextPhoneNumberIntent> {
                onEach { _phoneNumber = it.phoneNumber }
                    .map { state(ReferralStep1PhoneNumberCleared(it, this@RegistrationReferralStep1ViewModel)) }
            }

            // Skipped when no phone is held, so an untouched phone field gets no error on losing
            // focus; a valid phone gets none either.
            intent<Intent.LoseFocusPhoneNumberIntent> {
                LoseFocusPhoneNumberFlow(
                    LoseFocusFilterFlow(filter { _phoneNumber != null }, this@RegistrationReferralStep1ViewModel),
                    this@RegistrationReferralStep1ViewModel
                )
            }

            // Only the clicked gender is selected.
            intent<Intent.ClickItemGenderIntent> {
                transform { ClickItemGenderCollector(this, this@RegistrationReferralStep1ViewModel).emit(it) }
            }

            intent<Intent.ClickBlockBirthdayIntent> {
                ClickBlockBirthdayFlow(this, this@RegistrationReferralStep1ViewModel)
            }

            intent<Intent.ConfirmDialogDateIntent> {
                MappedFlow19(this, this@RegistrationReferralStep1ViewModel)
            }

            intent<Intent.DismissDialogDateIntent> {
                MappedFlow18(this, this@RegistrationReferralStep1ViewModel)
            }

            intent<Intent.ClickBlockGetCountryIntent> {
                MappedFlow16(this, this@RegistrationReferralStep1ViewModel)
            }

            intent<Intent.ClickBlockGetCityIntent> {
                MappedFlow17(this, this@RegistrationReferralStep1ViewModel)
            }

            intent<Intent.ClickPhoneNumberCodeIntent> {
                ClickPhoneNumberCodeFlow(this, this@RegistrationReferralStep1ViewModel)
            }

            intent<Intent.KeyboardActionNextIntent> {
                NextActionFlow(this, this@RegistrationReferralStep1ViewModel)
            }

            intent<Intent.KeyboardActionDoneIntent> {
                DoneActionFlow(this, this@RegistrationReferralStep1ViewModel)
            }

            intent<Intent.ClickActionCloseIntent> {
                CloseActionFlow(this, this@RegistrationReferralStep1ViewModel)
            }

            // Confirming or dismissing the consultant sheet closes it; cancelling leaves the
            // referral for the plain registration.
            intent<Intent.ClickButtonConfirmIntent> {
                ConfirmClickMappedFlow(this, this@RegistrationReferralStep1ViewModel)
            }

            intent<Intent.DismissBottomSheetIntent> {
                map { state(ResetStateFlags) }
            }

            intent<Intent.ClickButtonCancelIntent> {
                EffectFlow(this, this@RegistrationReferralStep1ViewModel)
            }

            // transformLatest drops a check still running when a new one starts. Only a
            // non-duplicate email leads to the next step.
            intent<Intent.ClickButtonNextIntent> {
                transformLatest { NextClickTransform(this@RegistrationReferralStep1ViewModel)(this, it) }
            }
        }
    }

    /**
     * A failed alphabet check shows the alphabet error; any other failure is about the length.
     */
    private fun Set<Validator>.toLengthOrAlphabetError(): UiText.Resource =
        if (contains(SingleAlphabetValidator)) UiText(R.string.registration_step1_error_alphabet)
        else UiText(R.string.registration_step1_error_length)

    /**
     * The numeric id is passed on as a string.
     */
    internal fun toObject(consultant: Consultant): State.ConsultantViewObject {
        return State.ConsultantViewObject(
            avatar = consultant.avatar,
            id = consultant.id.toString(),
            name = consultant.name
        )
    }

    /**
     * Male is selected by default. Other is added only when the code is in
     * NON_BINARY_GENDER_COUNTRY_CODES, which holds two-letter upper-case codes.
     */
    internal fun getGendersByCountry(countryId: String): List<State.GenderViewObject> {
        return buildList {
            add(State.GenderViewObject(gender = Gender.MALE, isChecked = true))
            add(State.GenderViewObject(gender = Gender.FEMALE, isChecked = false))
            if (NON_BINARY_GENDER_COUNTRY_CODES.contains(countryId)) add(State.GenderViewObject(gender = Gender.OTHER, isChecked = false))
        }
    }

    /**
     * Falls back to the global delivery image when Flags has no flag for this countryId.
     */
    internal fun toCompoundMask(mask: PhoneNumberMask): CompoundMask {
        return CompoundMask(
            flag = Flags.getOrNull(mask.countryId) ?: R.drawable.img_app_global_delivery,
            phoneCode = mask.countryCode,
            phoneMask = mask.numberPattern
        )
    }

    /**
     * The form is complete only when surname and name pass the single-alphabet check with at least
     * 2 characters, the patronymic passes the single-alphabet check, the email is valid, a valid
     * phone is held, a birthday is set (not 0) and the city is not flagged. Gender and the
     * agreements are not part of this check.
     */
    internal fun checkFieldsValidation(state: State): Boolean {
        return nameValidator.validate(state.surnameState.text) &&
                nameValidator.validate(state.nameState.text) &&
                patronymicValidator.validate(state.patronymicState.text) &&
                emailValidator.validate(state.emailState.text) &&
                (_phoneNumber?.isValid ?: false) &&
                state.dateDialogState.millis != 0L &&
                state.cityState.isError.not()
    }

    /**
     * Results coming back from the country, city and phone-country pickers.
     */
    sealed interface InputResult {
        data class CountryId(val id: String) : InputResult
        data class Cities(val id: String, val name: String) : InputResult
        data class PhoneMaskCountryId(val id: String) : InputResult
    }

    /**
     * Keys for the saved state. The code here reads only country_id, consultant_id and error.
     */
    companion object {
        const val ARGUMENT_COUNTRY_ID = "country_id"
        const val ARGUMENT_CONSULTANT_ID = "consultant_id"
        const val ARGUMENT_CITY = "city"
        const val ARGUMENT_ERROR = "error"
        const val ARGUMENT_NAME = "name"
        const val ARGUMENT_SURNAME = "surname"
        const val ARGUMENT_PATRONYMIC = "patronymic"
        const val ARGUMENT_PHONE_NUMBER = "phone_number"
        const val ARGUMENT_EMAIL = "email"
        const val ARGUMENT_GENDER = "gender"
        const val ARGUMENT_BIRTHDAY = "birthday"
        val NON_BINARY_GENDER_COUNTRY_CODES = listOf(
            "AU", "AT", "AR", "BD", "GB", "DE",
            "DK", "IN", "CA", "KE", "MT", "NP", "NL", "NZ", "PK", "US", "TH"
        )
        /**
         * Gives text such as 15.03.1990.
         */
        internal val dateFormatter = "dd.MM.yyyy".toFormatter()
        /**
         * Used for surname and name: one alphabet, at least 2 characters.
         */
        private val nameValidator = validator {
            +SingleAlphabetValidator
            +MinLengthValidator(2)
        }
        private val nameFilter = validator {
            +LettersValidator
            +MaxLengthValidator(32)
        }
        private val patronymicValidator = SingleAlphabetValidator
        private val emailValidator = EmailValidator
    }
}
