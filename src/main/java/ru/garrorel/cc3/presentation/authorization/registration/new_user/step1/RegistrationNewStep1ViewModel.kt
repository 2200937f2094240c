package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import androidx.lifecycle.SavedStateHandle

import com.github.dorvoria.drawable.Flags

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import org.koin.android.annotation.KoinViewModel

import ru.garrorel.cc3.domain.authorization.registration.GetPhoneMaskByLocaleOrCountryUseCase
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.base.usecases.CheckDuplicateEmailUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidator
import ru.garrorel.cc3.presentation.base.utils.validation.EmailValidator
import ru.garrorel.cc3.presentation.base.utils.validation.LettersValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MaxLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator
import ru.garrorel.cc3.presentation.base.utils.validation.filterWith
import ru.garrorel.cc3.presentation.base.utils.validation.validateWith
import ru.garrorel.cc3.presentation.base.utils.validation.validator

@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
class RegistrationNewStep1ViewModel(
    handle: SavedStateHandle,
    private val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
    private val checkDuplicateEmailUseCase: CheckDuplicateEmailUseCase,
    private val getPhoneMaskByLocaleOrCountryUseCase: GetPhoneMaskByLocaleOrCountryUseCase,
    private val getLocaleUseCase: GetLocaleUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        /**
         * OTHER is offered only when the country id exactly equals one of these codes; the match
         * is case-sensitive.
         */
        val NON_BINARY_GENDER_COUNTRY_CODES =
            listOf("AU", "AT", "AR", "BD", "GB", "DE", "DK", "IN", "CA", "KE", "MT", "NP", "NL", "NZ", "PK", "US", "TH")

        const val ARGUMENT_COUNTRY_ID = "country_id"
        const val ARGUMENT_CITY = "city"
        const val ARGUMENT_PHONE_NUMBER = "phone_number"
        const val ARGUMENT_SURNAME = "surname"
        const val ARGUMENT_NAME = "name"
        const val ARGUMENT_PATRONYMIC = "patronymic"
        const val ARGUMENT_EMAIL = "email"
        const val ARGUMENT_ERROR = "error"
        const val ARGUMENT_BIRTHDAY = "birthday"
        const val ARGUMENT_GENDER = "gender"

        const val OLD_PHONE_PATTERN_SYMBOL = "#"
        const val NEW_PHONE_PATTERN_SYMBOL = "_"

        /**
         * Produces text like "05.03.1990" for the GoNext birthday.
         */
        private val dateFormatter: DateTimeFormatter = "dd.MM.yyyy".toFormatter()

        private val nameFilter: ComplexValidator = validator {
            +LettersValidator
            +MaxLengthValidator(32)
        }

        private val nameValidator: ComplexValidator = validator {
            +SingleAlphabetValidator
            +MinLengthValidator(2)
        }

        /**
         * Unlike nameValidator, this one has no minimum length.
         */
        private val patronymicValidator = SingleAlphabetValidator
        private val emailValidator = EmailValidator
    }

    sealed interface InputResult {
        data class CountryId(val id: String) : InputResult
        data class PhoneMaskCountryId(val id: String) : InputResult
        data class Cities(val id: String, val name: String) : InputResult
    }

    private var _phoneNumber: PhoneNumber? = null
    /**
     * Only the first-bind restore reads this flag. It sets the error state of all five restored
     * text fields at once.
     */
    private var isErrorField = handle.get<Boolean>(ARGUMENT_ERROR) ?: false
    /**
     * Empty when no country id is passed. That value matches no gender country code.
     */
    private var _countryId: String = handle.get<String>(ARGUMENT_COUNTRY_ID) ?: ""

    init {
        setup {
            setInitialState(State())

            // Restores the fields passed to the screen and loads the phone mask once
            firstBindIntent {
                // The mask comes from the locale plus the country id passed as an argument. The
                // restored text and birthday come from the same saved arguments.
                flatMapLatest {
                    val mask = getPhoneMaskByLocaleOrCountryUseCase(getLocaleUseCase(), _countryId)
                    flowOf(
                        { state: State ->
                            state.copy(
                                surnameState = state.surnameState.copy(
                                    text = handle.get<String>(ARGUMENT_SURNAME).orEmpty(),
                                    isError = isErrorField
                                ),
                                nameState = state.nameState.copy(
                                    text = handle.get<String>(ARGUMENT_NAME).orEmpty(),
                                    isError = isErrorField
                                ),
                                patronymicState = state.patronymicState.copy(
                                    text = handle.get<String>(ARGUMENT_PATRONYMIC).orEmpty(),
                                    isError = isErrorField
                                ),
                                emailState = state.emailState.copy(
                                    text = handle.get<String>(ARGUMENT_EMAIL).orEmpty(),
                                    isError = isErrorField
                                ),
                                cityState = state.cityState.copy(
                                    text = handle.get<String>(ARGUMENT_CITY).orEmpty(),
                                    isError = isErrorField
                                ),
                                dateDialogState = state.dateDialogState.copy(
                                    millis = handle.get<Long>(ARGUMENT_BIRTHDAY) ?: 0L
                                ),
                                compoundMask = mask.toCompoundMask(),
                                genderList = getGendersByCountry(_countryId)
                            )
                        } to emptyList<(State) -> Effect>()
                    )
                }
            }

            intent<Intent.InputResultIntent> {
                // flatMapConcat handles picker results one at a time and in arrival order, so a
                // slow mask lookup delays later results instead of dropping them.
                flatMapConcat { intent ->
                    when (val result = intent.result) {
                        is InputResult.CountryId -> {
                            // Changes the country used by the pickers and by GoNext, and rebuilds
                            // genders, which resets the selection to MALE. The phone mask changes
                            // only through PhoneMaskCountryId.
                            _countryId = result.id
                            flowOf(
                                { state: State -> state.copy(genderList = getGendersByCountry(result.id)) } to
                                    emptyList<(State) -> Effect>()
                            )
                        }

                        is InputResult.PhoneMaskCountryId -> {
                            val mask = getPhoneMaskByCountryIdUseCase(result.id)
                            flowOf(
                                { state: State -> state.copy(compoundMask = mask.toCompoundMask()) } to
                                    emptyList<(State) -> Effect>()
                            )
                        }

                        is InputResult.Cities -> flowOf(
                            { state: State ->
                                state.copy(cityState = state.cityState.copy(text = result.name, isError = false))
                            } to emptyList<(State) -> Effect>()
                        )
                    }
                }
            }

            intent<Intent.ClickCountryIntent> {
                // The picker opens for the current country id, which is updated by
                // InputResult.CountryId.
                map {
                    { state: State -> state } to listOf<(State) -> Effect>({ Effect.OpenCountryPicker(_countryId) })
                }
            }

            intent<Intent.ChangeTextSurnameIntent> {
                // Only text that passes nameFilter (letters, at most 32) reaches the state. Other
                // input keeps the previous text.
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text ->
                        { state: State ->
                            state.copy(surnameState = state.surnameState.copy(text = text, isError = false))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            // validateWith emits the set of validators the text failed
            intent<Intent.LoseFocusSurnameIntent> {
                // Validates the text already in state, not anything carried by the intent. isError
                // is true when any validator failed.
                map { currentState.surnameState.text }
                    .validateWith(nameValidator)
                    .map { failed ->
                        { state: State ->
                            state.copy(surnameState = state.surnameState.copy(isError = failed.isNotEmpty()))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.ChangeTextNameIntent> {
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text ->
                        { state: State ->
                            state.copy(nameState = state.nameState.copy(text = text, isError = false))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.LoseFocusNameIntent> {
                map { currentState.nameState.text }
                    .validateWith(nameValidator)
                    .map { failed ->
                        { state: State ->
                            state.copy(nameState = state.nameState.copy(isError = failed.isNotEmpty()))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.ChangeTextPatronymicIntent> {
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text ->
                        { state: State ->
                            state.copy(patronymicState = state.patronymicState.copy(text = text, isError = false))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.LoseFocusPatronymicIntent> {
                map { currentState.patronymicState.text }
                    .validateWith(patronymicValidator)
                    .map { failed ->
                        { state: State ->
                            state.copy(patronymicState = state.patronymicState.copy(isError = failed.isNotEmpty()))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.ChangeTextEmailIntent> {
                // Email is stored unfiltered while typing. It is checked on focus loss and on
                // Next.
                map { intent ->
                    { state: State ->
                        state.copy(emailState = state.emailState.copy(text = intent.text, isError = false))
                    } to emptyList<(State) -> Effect>()
                }
            }

            intent<Intent.LoseFocusEmailIntent> {
                map { currentState.emailState.text }
                    .validateWith(emailValidator)
                    .map { failed ->
                        { state: State ->
                            state.copy(emailState = state.emailState.copy(isError = failed.isNotEmpty()))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.ChangeTextPhoneNumberIntent> {
                // Every edit stores the number, but it is only re-checked while an error is
                // showing. An error can clear as the user types but never appears mid-typing.
                onEach { _phoneNumber = it.phoneNumber }
                    .filter { currentState.isPhoneNumberError }
                    .map {
                        val isError = _phoneNumber?.isValid() != true
                        { state: State -> state.copy(isPhoneNumberError = isError) } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.LoseFocusPhoneNumberIntent> {
                // Losing focus before any edit leaves the error flag untouched, because no number
                // has been stored yet.
                filter { _phoneNumber != null }
                    .map {
                        val isError = _phoneNumber?.isValid() != true
                        { state: State -> state.copy(isPhoneNumberError = isError) } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.ClickCityIntent> {
                map {
                    { state: State -> state } to listOf<(State) -> Effect>({ Effect.OpenCityPicker(_countryId) })
                }
            }

            intent<Intent.ClickBirthdayIntent> {
                map {
                    { state: State ->
                        state.copy(dateDialogState = state.dateDialogState.copy(isVisible = true))
                    } to emptyList<(State) -> Effect>()
                }
            }

            intent<Intent.SelectBirthdayIntent> {
                map { intent ->
                    { state: State ->
                        state.copy(dateDialogState = state.dateDialogState.copy(millis = intent.millis, isVisible = false))
                    } to emptyList<(State) -> Effect>()
                }
            }

            intent<Intent.DismissDateDialogIntent> {
                map {
                    { state: State ->
                        state.copy(dateDialogState = state.dateDialogState.copy(isVisible = false))
                    } to emptyList<(State) -> Effect>()
                }
            }

            intent<Intent.ClickGenderIntent> {
                // Single choice: exactly the matching gender becomes selected. A gender missing
                // from the list leaves nothing selected.
                map { intent ->
                    { state: State ->
                        state.copy(
                            genderList = state.genderList.map { item ->
                                item.copy(isSelected = item.gender == intent.gender)
                            }
                        )
                    } to emptyList<(State) -> Effect>()
                }
            }

            intent<Intent.ClickPhoneMaskIntent> {
                map {
                    { state: State -> state } to listOf<(State) -> Effect>({ Effect.OpenPhoneMaskPicker(_countryId) })
                }
            }

            intent<Intent.ClickLoginIntent> {
                map {
                    { state: State -> state } to listOf<(State) -> Effect>({ Effect.OpenLogin })
                }
            }

            intent<Intent.ClickBackIntent> {
                map {
                    { state: State -> state } to listOf<(State) -> Effect>({ Effect.GoBack })
                }
            }

            intent<Intent.DismissErrorIntent> {
                map {
                    // Clearing the flag does not touch the current field error states.
                    isErrorField = false
                    { state: State -> state } to emptyList<(State) -> Effect>()
                }
            }

            intent<Intent.ClickNextIntent> {
                // flatMapLatest cancels a duplicate-email check still running from an earlier
                // click, so only the latest Next click can emit GoNext. currentState is read once,
                // so every branch works on the same snapshot.
                flatMapLatest {
                    val state = currentState
                    if (!checkFieldsValidation(state)) {
                        // Re-flags only the four text fields and the phone number. Birthday and
                        // city flags stay as they were, so a missing birthday blocks Next without
                        // marking any field.
                        flowOf(
                            { current: State ->
                                current.copy(
                                    surnameState = current.surnameState.copy(
                                        isError = !nameValidator.validate(current.surnameState.text)
                                    ),
                                    nameState = current.nameState.copy(
                                        isError = !nameValidator.validate(current.nameState.text)
                                    ),
                                    patronymicState = current.patronymicState.copy(
                                        isError = !patronymicValidator.validate(current.patronymicState.text)
                                    ),
                                    emailState = current.emailState.copy(
                                        isError = !emailValidator.validate(current.emailState.text)
                                    ),
                                    isPhoneNumberError = _phoneNumber?.isValid() != true
                                )
                            } to emptyList<(State) -> Effect>()
                        )
                    } else if (checkDuplicateEmailUseCase(state.emailState.text)) {
                        // Reached only when every field is valid. A duplicate email marks the
                        // email field and stays on this screen.
                        flowOf(
                            { current: State ->
                                current.copy(emailState = current.emailState.copy(isError = true))
                            } to emptyList<(State) -> Effect>()
                        )
                    } else {
                        // Uses the device time zone, so the day can move. A value at 00:00 UTC
                        // formats as the previous day in zones behind UTC.
                        val birthday = dateFormatter.format(
                            Instant.ofEpochMilli(state.dateDialogState.millis).atZone(ZoneId.systemDefault())
                        )
                        // phoneNumber is non-null here because validation required isValid().
                        // gender is null if nothing is selected.
                        val effect = Effect.GoNext(
                            surname = state.surnameState.text,
                            name = state.nameState.text,
                            patronymic = state.patronymicState.text,
                            email = state.emailState.text,
                            phoneNumber = _phoneNumber,
                            birthday = birthday,
                            gender = state.genderList.firstOrNull { it.isSelected }?.gender,
                            city = state.cityState.text,
                            countryId = _countryId
                        )
                        // The state is left as is, and the effect carries the values captured
                        // before the duplicate check.
                        flowOf({ current: State -> current } to listOf<(State) -> Effect>({ effect }))
                    }
                }
            }
        }
    }

    /**
     * Always MALE (preselected) and FEMALE, plus OTHER for the listed countries. Each call returns
     * a fresh list, so any earlier selection is lost.
     */
    private fun getGendersByCountry(countryId: String): List<State.GenderViewObject> {
        val listOf: MutableList<State.GenderViewObject> = listOf<State.GenderViewObject>().toMutableList()

        listOf.add(
            State.GenderViewObject(
                gender = Gender.MALE,
                isSelected = true
            )
        )
        listOf.add(
            State.GenderViewObject(
                gender = Gender.FEMALE,
                isSelected = false
            )
        )

        when (countryId) {
            in NON_BINARY_GENDER_COUNTRY_CODES -> {
                listOf.add(
                    State.GenderViewObject(
                        gender = Gender.OTHER,
                        isSelected = false
                    )
                )
            }
        }

        return listOf
    }

    /**
     * Falls back to a generic drawable when Flags has no entry for the mask's country.
     */
    private fun PhoneNumberMask.toCompoundMask() =
        CompoundMask(
            Flags.getOrNull(countryId) ?: ru.garrorel.cc3.presentation.resources.R.drawable.img_app_global_delivery,
            countryCode,
            numberPattern,
        )

    /**
     * Fields are checked in order and stop at the first failure. Birthday 0 (the restore default
     * when no argument is given) fails. City fails only when its error flag is set, so empty city
     * text passes. Gender is not checked.
     */
    private fun checkFieldsValidation(state: State): Boolean {
        return nameValidator.validate(state.surnameState.text) &&
                nameValidator.validate(state.nameState.text) &&
                patronymicValidator.validate(state.patronymicState.text) &&
                emailValidator.validate(state.emailState.text) &&
                (_phoneNumber?.isValid() ?: false) &&
                state.dateDialogState.millis > 0 &&
                !state.cityState.isError
    }

}
