package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.lifecycle.SavedStateHandle
import com.github.dorvoria.drawable.Flags
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.authorization.registration.GetPhoneMaskLocaleAndConsultantUseCase
import ru.garrorel.cc3.domain.base.entities.common.Consultant
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.base.usecases.CheckDuplicateEmailUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.utils.validation.EmailValidator
import ru.garrorel.cc3.presentation.base.utils.validation.LettersValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MaxLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator
import ru.garrorel.cc3.presentation.base.utils.validation.filterWith
import ru.garrorel.cc3.presentation.base.utils.validation.validateWith
import ru.garrorel.cc3.presentation.base.utils.validation.validator
import ru.garrorel.cc3.presentation.resources.R

/**
 * Step 1 of referral registration. It collects personal data, phone and city, and keeps
 * isSubmitEnabled in line with checkFieldsValidation.
 */
@KoinViewModel
class RegistrationReferralStep1ViewModel(
    handle: SavedStateHandle,
    private val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
    private val checkDuplicateEmailUseCase: CheckDuplicateEmailUseCase,
    private val getPhoneMaskLocaleAndConsultantUseCase: GetPhoneMaskLocaleAndConsultantUseCase,
    private val getLocaleUseCase: GetLocaleUseCase,
) : MviViewModel<Intent, Effect, State>() {

    private var phoneNumber: PhoneNumber? = null
    /**
     * These default to false and the empty string when the argument is absent.
     */
    private var isErrorField: Boolean = handle[ARGUMENT_ERROR] ?: false
    private var countryId: String = handle[ARGUMENT_COUNTRY_ID] ?: ""
    private var consultantId: String = handle[ARGUMENT_CONSULTANT_ID] ?: ""

    init {

        setup {
            setInitialState(State())

            firstBindIntent {
                // A new bind cancels any load still running. The arguments are read from the
                // handle, not from countryId, which later results may change.
                flatMapLatest {
                    getPhoneMaskLocaleAndConsultantUseCase(
                        phoneNumberMaskId = handle[ARGUMENT_COUNTRY_ID],
                        consultantId = handle[ARGUMENT_CONSULTANT_ID],
                    ).map {
                        { state: State ->
                            state.copy(
                                countryCode = it.locale.countryCode,
                                stubPhoneNumber = it.mask.toCompoundMask(),
                                consultant = it.consultant.toObject(),
                                genders = getGendersByCountry(it.locale.countryCode),
                                isBirthdayEnabled = it.locale.isBirthdayEnabled,
                            )
                        } to emptyList()
                    }
                }
            }

            intent<Intent.SelectResult> {
                // flatMapConcat handles results in order, so a later result waits until the phone
                // mask request for an earlier one finishes.
                flatMapConcat {
                    when (val result = it.result) {
                        is InputResult.CountryId -> {
                            // The field is kept in step with state.countryId because ChooseCountry
                            // and SelectCities read the field. The city is cleared because it
                            // belongs to the old country.
                            countryId = result.id
                            flowOf(
                                { state: State ->
                                    state.copy(
                                        isSubmitEnabled = false,
                                        cityState = state.cityState.clear(),
                                        countryId = result.id,
                                    )
                                } to emptyList()
                            )
                        }

                        is InputResult.Cities -> flowOf(
                            { state: State ->
                                state.copy(
                                    isSubmitEnabled = false,
                                    cityState = state.cityState.copy(
                                        id = result.id,
                                        text = result.name,
                                    ),
                                )
                            } to emptyList()
                        )

                        is InputResult.PhoneMaskCountryId -> getPhoneMaskByCountryIdUseCase(
                            result.id,
                            getLocaleUseCase()
                        ).map { mask ->
                            { state: State ->
                                phoneNumber = null // because if user choose another countryId, must clear prev phoneNumber from past choose
                                // Submit is turned off because the phone number was just cleared,
                                // and the submit check needs a valid phone.
                                state.copy(
                                    isSubmitEnabled = false,
                                    stubPhoneNumber = mask.toCompoundMask()
                                )
                            } to emptyList()
                        }
                    }
                }
            }

            // When the error argument is set, every field is flagged and both agreements are reset
            // to false. Otherwise the agreements keep their values.
            intent<Intent.Init> {
                map {
                    { state: State ->
                        state.copy(
                            surnameState = state.surnameState.copy(isError = isErrorField),
                            nameState = state.nameState.copy(isError = isErrorField),
                            patronymicState = state.patronymicState.copy(isError = isErrorField),
                            cityState = state.cityState.copy(isError = isErrorField),
                            phoneNumberState = state.phoneNumberState.copy(isError = isErrorField),
                            emailState = state.emailState.copy(isError = isErrorField),
                            isGenderError = isErrorField,
                            dateDialogState = state.dateDialogState.copy(isError = isErrorField),
                            isConfirmPersonalDataAgreement = if (isErrorField.not()) state.isConfirmPersonalDataAgreement else false,
                            isAcceptConditionAgreement = if (isErrorField.not()) state.isAcceptConditionAgreement else false,
                        )
                    } to emptyList()
                }
            }

            // The submit check runs on a copy holding the new text, because the given state still
            // has the old text. Input goes through nameFilter (letters, at most 32) before it is
            // stored.
            intent<Intent.ChangeTextSurnameIntent> {
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text ->
                        { state: State ->
                            state.copy(
                                surnameState = state.surnameState.copy(text = text),
                                isSubmitEnabled = checkFieldsValidation(state.copy(surnameState = state.surnameState.copy(text = text)))
                            )
                        } to emptyList()
                    }
            }

            // Reads the stored text, so the check uses whatever passed nameFilter. The submit
            // check uses the given state, since the text is unchanged.
            intent<Intent.LoseFocusSurnameIntent> {
                map { currentState.surnameState.text }
                    .validateWith(nameValidator)
                    .map { errors ->
                        { state: State ->
                            state.copy(
                                surnameState = state.surnameState.copy(isError = errors.isNotEmpty()),
                                isSubmitEnabled = checkFieldsValidation(state)
                            )
                        } to emptyList()
                    }
            }

            intent<Intent.ChangeTextNameIntent> {
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text ->
                        { state: State ->
                            state.copy(
                                nameState = state.nameState.copy(text = text),
                                isSubmitEnabled = checkFieldsValidation(state.copy(nameState = state.nameState.copy(text = text)))
                            )
                        } to emptyList()
                    }
            }

            intent<Intent.LoseFocusNameIntent> {
                map { currentState.nameState.text }
                    .validateWith(nameValidator)
                    .map { errors ->
                        { state: State ->
                            state.copy(
                                nameState = state.nameState.copy(isError = errors.isNotEmpty()),
                                isSubmitEnabled = checkFieldsValidation(state)
                            )
                        } to emptyList()
                    }
            }

            intent<Intent.ChangeTextPatronymicIntent> {
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text ->
                        { state: State ->
                            state.copy(
                                patronymicState = state.patronymicState.copy(text = text),
                                isSubmitEnabled = checkFieldsValidation(
                                    state.copy(
                                        patronymicState = state.patronymicState.copy(
                                            text = text
                                        )
                                    )
                                )
                            )
                        } to emptyList()
                    }
            }

            intent<Intent.LoseFocusPatronymicIntent> {
                map { currentState.patronymicState.text }
                    .validateWith(patronymicValidator)
                    .map { errors ->
                        { state: State ->
                            state.copy(
                                patronymicState = state.patronymicState.copy(isError = errors.isNotEmpty()),
                                isSubmitEnabled = checkFieldsValidation(state)
                            )
                        } to emptyList()
                    }
            }

            intent<Intent.ChangeTextEmailIntent> {
                map {
                    { state: State ->
                        state.copy(
                            emailState = state.emailState.copy(text = it.text),
                            isSubmitEnabled = checkFieldsValidation(state.copy(emailState = state.emailState.copy(text = it.text)))
                        )
                    } to emptyList()
                }
            }

            intent<Intent.LoseFocusEmailIntent> {
                map { currentState.emailState.text }
                    .validateWith(emailValidator)
                    .map { errors ->
                        { state: State ->
                            state.copy(
                                emailState = state.emailState.copy(isError = errors.isNotEmpty()),
                                isSubmitEnabled = checkFieldsValidation(state)
                            )
                        } to emptyList()
                    }
            }

            // The phone is stored before the filter, so a null phone clears the held number but
            // leaves the shown text unchanged. While typing, the field never shows an error; the
            // submit check still uses the real validity.
            intent<Intent.ChangeTextPhoneNumberIntent> {
                onEach {
                    phoneNumber = it.phone
                }
                    .filter { phoneNumber != null }
                    .map {
                        { state: State ->
                            state.copy(
                                phoneNumberState = state.phoneNumberState.copy(
                                    text = it.phone.getMaskedText(),
                                    isError = false,
                                ),
                                isSubmitEnabled = checkFieldsValidation(
                                    state.copy(
                                        phoneNumberState = state.phoneNumberState.copy(
                                            text = it.phone.getMaskedText(),
                                            isError = it.phone.isValid().not()
                                        )
                                    )
                                )
                            )
                        } to emptyList()
                    }
            }

            // Skipped when no phone is held, so an untouched phone field gets no error on losing
            // focus.
            intent<Intent.LoseFocusPhoneNumberIntent> {
                filter { phoneNumber != null }
                    .map {
                        { state: State ->
                            state.copy(
                                phoneNumberState = state.phoneNumberState.copy(isError = phoneNumber?.isValid()?.not() ?: false),
                                isSubmitEnabled = checkFieldsValidation(
                                    state.copy(
                                        phoneNumberState = state.phoneNumberState.copy(isError = phoneNumber?.isValid()?.not() ?: false),
                                    )
                                )
                            )
                        } to emptyList()
                    }
            }

            // Only the matching gender is selected. If no entry matches, none is selected.
            intent<Intent.EditGender> {
                map {
                    { state: State ->
                        val genders = state.genders.map { item -> item.copy(isSelected = item.gender == it.gender) }
                        state.copy(
                            genders = genders,
                            isGenderError = false,
                            isSubmitEnabled = checkFieldsValidation(state.copy(genders = genders))
                        )
                    } to emptyList()
                }
            }

            // The date is formatted in UTC so the picked day is shown the same in every device
            // time zone. For example, 0L is shown as 01.01.1970 and is flagged as an error; the
            // submit check also needs millis above 0.
            intent<Intent.SelectBirthday> {
                map {
                    { state: State ->
                        state.copy(dateDialogState = state.dateDialogState.copy(
                            millis = it.time,
                            text = Instant.ofEpochMilli(it.time)
                                .atZone(ZoneOffset.UTC)
                                .format(dateFormatter),
                            isError = it.time == 0L
                        ))
                    } to emptyList()
                }
            }

            // Clears both the order and the error flag so the error is no longer shown.
            intent<Intent.CloseError> {
                map {
                    { state: State -> state.copy(order = null, isError = null) } to emptyList()
                }
            }

            intent<Intent.ClickFormatNumberInfo> {
                map {
                    { state: State -> state } to listOf<(State) -> Effect>({ Effect.ShowFormatNumberInfo })
                }
            }

            // The picker opens at the birthday already chosen.
            intent<Intent.TapDatePicker> {
                map {
                    { state: State -> state } to listOf<(State) -> Effect>({ state -> Effect.ShowDatePicker(state.dateDialogState.millis) })
                }
            }

            // Uses the country chosen last, or the argument when none has been chosen.
            intent<Intent.ChooseCountry> {
                map {
                    { state: State -> state } to listOf<(State) -> Effect>({
                        Effect.ChooseCountry(
                            id = countryId,
                            consultantId = consultantId,
                            resultId = RESULT.RESULT_COUNTRY_ID,
                            isAvailableBringCountry = true,
                        )
                    })
                }
            }

            intent<Intent.SelectCities> {
                map {
                    { state: State -> state } to listOf<(State) -> Effect>({ state ->
                        Effect.SelectCities(
                            name = state.cityState.text,
                            consultantId = consultantId,
                            resultId = RESULT.RESULT_CITIES,
                            countryId = countryId,
                        )
                    })
                }
            }

            // Reads currentState, so Next is sent only if submit was enabled before this intent.
            intent<Intent.TapNext> {
                map {
                    { state: State -> state } to
                        if (currentState.isSubmitEnabled) listOf<(State) -> Effect>({ Effect.Navigation.Next }) else emptyList()
                }
            }

            intent<Intent.ConfirmPersonalDataAgreement> {
                map {
                    { state: State ->
                        state.copy(isConfirmPersonalDataAgreement = state.isConfirmPersonalDataAgreement.not())
                    } to emptyList()
                }
            }

            intent<Intent.AcceptConditionAgreement> {
                map {
                    { state: State ->
                        state.copy(isAcceptConditionAgreement = state.isAcceptConditionAgreement.not())
                    } to emptyList()
                }
            }

            // flatMapLatest drops a check still running when a new one starts. Only a
            // non-duplicate email opens the phone dialog.
            intent<Intent.CheckDuplicateEmail> {
                flatMapLatest {
                    checkDuplicateEmailUseCase(currentState.emailState.text)
                        .map { isDuplicate ->
                            { state: State ->
                                state.copy(
                                    emailState = state.emailState.copy(isError = isDuplicate)
                                )
                            } to
                                if (isDuplicate) {
                                    emptyList()
                                } else {
                                    listOf<(State) -> Effect>({
                                        // With no phone held, an empty string is passed.
                                        Effect.Navigation.PresentPhoneNumberDialog(
                                            phoneNumber = phoneNumber?.getMaskedText() ?: ""
                                        )
                                    })
                                }
                        }
                }
            }
        }
    }

    /**
     * The numeric id is passed on as a string.
     */
    private fun Consultant.toObject(): State.ConsultantViewObject {
        return State.ConsultantViewObject(
            imageUrl = avatar,
            kidId = id.toString(),
            name = name
        )
    }

    /**
     * Male is selected by default. Other is added only when the code is in
     * NON_BINARY_GENDER_COUNTRY_CODES, which holds two-letter upper-case codes.
     */
    private fun getGendersByCountry(countryId: String): List<State.GenderViewObject> {
        return buildList {
            add(State.GenderViewObject(gender = Gender.MALE, isSelected = true))
            add(State.GenderViewObject(gender = Gender.FEMALE, isSelected = false))
            if (NON_BINARY_GENDER_COUNTRY_CODES.contains(countryId)) add(State.GenderViewObject(gender = Gender.OTHER, isSelected = false))
        }
    }

    /**
     * Falls back to the global delivery image when Flags has no flag for this countryId.
     */
    private fun PhoneNumberMask.toCompoundMask(): CompoundMask {
        return CompoundMask(
            flagDrawable = Flags.getOrNull(countryId) ?: R.drawable.img_app_global_delivery,
            countryCode = countryCode,
            countryNumber = numberPattern
        )
    }

    /**
     * The form is complete only when surname and name pass the single-alphabet check with at least
     * 2 characters, the patronymic passes the single-alphabet check, the email is valid, a valid
     * phone is held, a birthday above 0 is set and the city is not flagged. Gender and the
     * agreements are not part of this check.
     */
    private fun checkFieldsValidation(state: State): Boolean {
        return nameValidator.validate(state.surnameState.text) &&
                nameValidator.validate(state.nameState.text) &&
                patronymicValidator.validate(state.patronymicState.text) &&
                emailValidator.validate(state.emailState.text) &&
                (phoneNumber != null && phoneNumber!!.isValid()) &&
                state.dateDialogState.millis > 0 &&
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
        private val dateFormatter = "dd.MM.yyyy".toFormatter()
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
