/*
 * Runs the first registration step: it restores fields passed in the saved state, loads the phone
 * mask for the country, checks each field as it is typed or loses focus, and on Next either marks
 * the invalid fields or checks that the email is not already taken and moves on. Each intent type
 * gets its own flow inside setup, and most reduce currentState through a state block or an effect.
 * The mutable fields _phoneNumber, _countryId and isErrorField are shared between these flows and
 * the helper objects that receive this view model. The first bind must run before the others,
 * because it fills _countryId from the locale when no country argument was passed.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import androidx.lifecycle.SavedStateHandle

import com.github.dorvoria.drawable.Flags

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
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.base.extensions.toLocalDate
import ru.garrorel.cc3.domain.base.usecases.CheckDuplicateEmailUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidator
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
 * The opt-in is needed because flatMapLatest, which this class uses, is marked experimental in
 * kotlinx.coroutines.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
class RegistrationNewStep1ViewModel(
    handle: SavedStateHandle,
    internal val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
    internal val checkDuplicateEmailUseCase: CheckDuplicateEmailUseCase,
    internal val getPhoneMaskByLocaleOrCountryUseCase: GetPhoneMaskByLocaleOrCountryUseCase,
    internal val getLocaleUseCase: GetLocaleUseCase,
    internal val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        /**
         * Only these two-letter codes get a third gender option in getGendersByCountry. The match
         * is exact and case-sensitive against _countryId, so "US" matches but "us" does not.
         */
        val NON_BINARY_GENDER_COUNTRY_CODES =
            listOf("AU", "AT", "AR", "BD", "GB", "DE", "DK", "IN", "CA", "KE", "MT", "NP", "NL", "NZ", "PK", "US", "TH")

        /**
         * These are keys into the SavedStateHandle. A missing key falls back to a default: "" for
         * text, false for the error flag and 0L for the birthday.
         */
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

        /**
         * The mask's placeholder is swapped for the hint, so a pattern such as "### ##-##" is
         * shown as "___ __-__".
         */
        const val OLD_PHONE_PATTERN_SYMBOL = "#"
        const val NEW_PHONE_PATTERN_SYMBOL = "_"

        /**
         * This formats the stored birthday as day.month.year, for example 05.03.1990.
         */
        internal val dateFormatter: DateTimeFormatter = "dd.MM.yyyy".toFormatter()

        /**
         * This filter is applied while typing to surname, name and patronymic: letters only, at
         * most 32 characters.
         */
        private val nameFilter: ComplexValidator = validator {
            +LettersValidator
            +MaxLengthValidator(32)
        }

        /**
         * The surname and name are checked against this on focus loss and on Next: one alphabet
         * and at least two characters.
         */
        private val nameValidator: ComplexValidator = validator {
            +SingleAlphabetValidator
            +MinLengthValidator(2)
        }

        /**
         * The patronymic has no MinLengthValidator, so a one-letter patronymic passes on focus
         * loss and on Next.
         */
        private val patronymicValidator = SingleAlphabetValidator
        private val emailValidator = EmailValidator
    }

    /**
     * These are the kinds of result a picker screen can return. Cities carries both an id and a
     * display name, while the two country results carry only an id.
     */
    sealed interface InputResult {
        data class CountryId(val id: String) : InputResult
        data class PhoneMaskCountryId(val id: String) : InputResult
        data class Cities(val id: String, val name: String) : InputResult
    }

    /**
     * This stays null until the first phone edit. A null here counts as invalid in
     * checkFieldsValidation, but it raises no error on focus loss.
     */
    internal var _phoneNumber: PhoneNumber? = null
    /**
     * When true, the four text fields start with the generic error text and the city starts marked
     * as an error.
     */
    internal var isErrorField = handle.get<Boolean>(ARGUMENT_ERROR) ?: false
    /**
     * This is empty when no argument was given. The first bind then replaces it with the locale's
     * country, so anything that reads it before the mask flow emits sees "".
     */
    internal var _countryId: String = handle.get<String>(ARGUMENT_COUNTRY_ID) ?: ""

    init {
        setup {
            initialState = State()

            // Restores the fields passed to the screen and loads the phone mask once
            firstBindIntent {
                // flatMapLatest cancels an earlier mask lookup if the first-bind flow is triggered
                // again.
                flatMapLatest {
                    getPhoneMaskByLocaleOrCountryUseCase(_countryId).map { (mask, locale) ->
                        // Without a country id argument the country of the locale is used.
                        _countryId = _countryId.ifEmpty { locale.country }
                        // The error is built once for each mask emission and shared by all four
                        // text fields.
                        val error = if (isErrorField) UiText(R.string.registration_step1_error_text_field) else UiText.EMPTY
                        // 0L means no birthday was passed. The birthday text then stays empty and
                        // the dialog millis stay 0, which checkFieldsValidation treats as a
                        // missing date.
                        val birthday = handle.get<Long>(ARGUMENT_BIRTHDAY) ?: 0L
                        // The country field is rebuilt without an error, and the genders are built
                        // from the resolved _countryId, so the locale's country decides whether
                        // the third option appears.
                        state {
                            copy(
                                surnameState = surnameState.copy(
                                    text = handle.get<String>(ARGUMENT_SURNAME).orEmpty(),
                                    error = error
                                ),
                                nameState = nameState.copy(
                                    text = handle.get<String>(ARGUMENT_NAME).orEmpty(),
                                    error = error
                                ),
                                patronymicState = patronymicState.copy(
                                    text = handle.get<String>(ARGUMENT_PATRONYMIC).orEmpty(),
                                    error = error
                                ),
                                emailState = emailState.copy(
                                    text = handle.get<String>(ARGUMENT_EMAIL).orEmpty(),
                                    error = error
                                ),
                                cityState = cityState.copy(
                                    text = UiText(handle.get<String>(ARGUMENT_CITY).orEmpty()),
                                    isError = isErrorField
                                ),
                                countryState = TextErrorState(UiText(_countryId.getDisplayCountry(locale)), false),
                                birthdayState = birthdayState.copy(
                                    text = if (birthday != 0L) birthday.toLocalDate().format(dateFormatter) else ""
                                ),
                                dateDialogState = dateDialogState.copy(millis = birthday),
                                phoneNumberMask = toCompoundMask(mask),
                                phoneNumberHint = UiText(mask.numberPattern.replace(OLD_PHONE_PATTERN_SYMBOL, NEW_PHONE_PATTERN_SYMBOL)),
                                genders = getGendersByCountry(_countryId)
                            )
                        }
                    }
                        .flatMapThrough(LogSignUpScreenView(this@RegistrationNewStep1ViewModel))
                }
            }

            intent<Intent.ReceiveResultIntent> {
                // flatMapConcat handles picker results one at a time and in arrival order, so a
                // slow mask lookup delays later results instead of dropping them. A new country
                // resets the city and rebuilds genders; the phone mask changes only through
                // PhoneMaskCountryId.
                flatMapConcat { ReceiveResultHandler(this@RegistrationNewStep1ViewModel)(it) }
            }

            intent<Intent.ClickBlockGetCountryIntent> {
                // These navigation effects carry no data from the state.
                map { effect { Effect.NavigateToCountriesEffect } }
            }

            // Typed text goes through nameFilter before the reducer sees it.
            intent<Intent.ChangeTextSurnameIntent> {
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text -> state(SurnameChangedReducer(text, this@RegistrationNewStep1ViewModel)) }
            }

            // validateWith emits the set of validators the text failed
            intent<Intent.LoseFocusSurnameIntent> {
                // The text is read from currentState rather than from the intent, so what gets
                // checked is the text last stored by the change reducer.
                map { currentState.surnameState.text }
                    .validateWith(nameValidator)
                    .map { failed -> state(SurnameErrorReducer(failed.toError())) }
            }

            intent<Intent.ChangeTextNameIntent> {
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text -> state(NameChangedReducer(text, this@RegistrationNewStep1ViewModel)) }
            }

            intent<Intent.LoseFocusNameIntent> {
                map { currentState.nameState.text }
                    .validateWith(nameValidator)
                    .map { failed -> state(NameErrorReducer(failed.toError())) }
            }

            // The patronymic uses the same typing filter as the names, but patronymicValidator
            // when it loses focus.
            intent<Intent.ChangeTextPatronymicIntent> {
                map { it.text }
                    .filterWith(nameFilter)
                    .map { text -> state(PatronymicChangedReducer(text, this@RegistrationNewStep1ViewModel)) }
            }

            // Every emission here sets the alphabet message, because only one validator is
            // involved.
            intent<Intent.LoseFocusPatronymicIntent> {
                map { currentState.patronymicState.text }
                    .validateWith(patronymicValidator)
                    .map { state(SetPatronymicError(UiText(R.string.registration_step1_error_alphabet))) }
            }

            intent<Intent.KeyboardActionNextIntent> {
                map { effect(MoveFocusEffectFactory) }
            }

            intent<Intent.KeyboardActionDoneIntent> {
                map { effect(ClearFocusEffectFactory) }
            }

            // Email text reaches the reducer with no typing filter. It is checked only on focus
            // loss and on Next.
            intent<Intent.ChangeTextEmailIntent> {
                map { state(ChangeEmailTextUpdate(it, this@RegistrationNewStep1ViewModel)) }
            }

            // Like the patronymic, every emission maps to the same email message.
            intent<Intent.LoseFocusEmailIntent> {
                map { currentState.emailState.text }
                    .validateWith(emailValidator)
                    .map { state(EmailErrorUpdate(UiText(R.string.registration_step1_error_email))) }
            }

            intent<Intent.ChangeTextPhoneNumberIntent> {
                // Every edit stores the number; the error clears as the user types and never
                // appears mid-typing.
                onEach { _phoneNumber = it.phoneNumber }
                    .map { state(ChangePhoneNumberUpdate(it, this@RegistrationNewStep1ViewModel)) }
            }

            intent<Intent.LoseFocusPhoneNumberIntent> {
                // Losing focus before any edit leaves the error untouched, because no number
                // has been stored yet.
                filter { _phoneNumber != null && _phoneNumber?.isValid != true }
                    .map { state(PhoneErrorUpdate(R.string.registration_step1_error_phone_number)) }
            }

            intent<Intent.ClickBlockGetCityIntent> {
                map { effect(NavigateToCities(this@RegistrationNewStep1ViewModel)) }
            }

            // Opening the date dialog goes through a snapshot rather than through a state reducer.
            intent<Intent.ClickBlockBirthdayIntent> {
                map { snapshot(ShowDateDialogSnapshot) }
            }

            // The reducer receives the whole intent together with this view model to store the
            // chosen date.
            intent<Intent.ConfirmDialogDateIntent> {
                map { state(ConfirmDialogDateReducer(it, this@RegistrationNewStep1ViewModel)) }
            }

            // Dismissing the dialog runs BirthdayErrorReducer; it does not leave the state
            // untouched.
            intent<Intent.DismissDialogDateIntent> {
                map { state(BirthdayErrorReducer) }
            }

            intent<Intent.ClickItemGenderIntent> {
                // Single choice: exactly the item at the clicked position becomes selected.
                map { intent ->
                    state {
                        // For example, [MALE✓, FEMALE, OTHER] with index 2 becomes [MALE, FEMALE,
                        // OTHER✓]. An index outside the list leaves nothing checked.
                        copy(
                            genders = genders.mapIndexed { index, item ->
                                item.copy(isChecked = index == intent.index)
                            }
                        )
                    }
                }
            }

            intent<Intent.ClickPhoneNumberCodeIntent> {
                map { effect { Effect.NavigateToPhoneNumberMasksEffect } }
            }

            intent<Intent.ClickActionCloseIntent> {
                map { effect { Effect.NavigateOutOfRegistrationEffect } }
            }

            intent<Intent.ClickButtonNextIntent> {
                // flatMapLatest cancels a duplicate-email check still running from an earlier
                // click, so only the latest Next click can navigate. currentState is read once,
                // so every branch works on the same snapshot.
                flatMapLatest {
                    val state = currentState
                    // Each field is judged on its own, so valid fields have their errors cleared
                    // while invalid ones are marked. A missing birthday or a city in error also
                    // fails the check, but the error text of those fields is not changed here.
                    if (!checkFieldsValidation(state)) {
                        // Surname, name and patronymic share this generic message, while email and
                        // phone get their own messages.
                        val error = UiText(R.string.registration_step1_error_text_field)
                        flowOf(
                            state {
                                copy(
                                    surnameState = surnameState.copy(
                                        error = if (nameValidator.validate(surnameState.text)) UiText.EMPTY else error
                                    ),
                                    nameState = nameState.copy(
                                        error = if (nameValidator.validate(nameState.text)) UiText.EMPTY else error
                                    ),
                                    patronymicState = patronymicState.copy(
                                        error = if (patronymicValidator.validate(patronymicState.text)) UiText.EMPTY else error
                                    ),
                                    emailState = emailState.copy(
                                        error = if (emailValidator.validate(emailState.text)) UiText.EMPTY else UiText(R.string.registration_step1_error_email)
                                    ),
                                    phoneNumberState = phoneNumberState.copy(
                                        error = if (_phoneNumber?.isValid == true) UiText.EMPTY else UiText(R.string.registration_step1_error_phone_number)
                                    )
                                )
                            }
                        )
                    } else {
                        // Reached only when every field is valid. A duplicate email fails the
                        // check, marks the email field and stays on this screen; otherwise the
                        // fields captured in the state go to the next step.
                        checkDuplicateEmailUseCase(state.emailState.text, _countryId)
                            .map { snapshot(NavigateNextSnapshotBuilder(this@RegistrationNewStep1ViewModel)) }
                            .flatMapThrough(SignUpStartAnalyticsHandler(this@RegistrationNewStep1ViewModel))
                            .indicateLoading(IndicateLoadingHandler(this@RegistrationNewStep1ViewModel))
                    }
                }
            }
        }
    }

    /**
     * The failed set is mapped to a message. The alphabet error wins whenever
     * SingleAlphabetValidator is in the set, even if the length also failed. Any other set,
     * including an empty one, gives the length message.
     */
    private fun Set<*>.toError(): UiText.Resource =
        if (contains(SingleAlphabetValidator)) UiText(R.string.registration_step1_error_alphabet)
        else UiText(R.string.registration_step1_error_length)

    /**
     * A new list is built on every call, with MALE preselected and FEMALE added, so any earlier
     * choice is dropped. For example, "US" gives three items and a code missing from
     * NON_BINARY_GENDER_COUNTRY_CODES gives two.
     */
    internal fun getGendersByCountry(countryCode: String): List<State.GenderViewObject> {
        val listOf: MutableList<State.GenderViewObject> = listOf<State.GenderViewObject>().toMutableList()

        listOf.add(
            State.GenderViewObject(
                gender = Gender.MALE,
                isChecked = true
            )
        )
        listOf.add(
            State.GenderViewObject(
                gender = Gender.FEMALE,
                isChecked = false
            )
        )

        // This when has a single branch, so it acts as a plain membership test.
        when (countryCode) {
            in NON_BINARY_GENDER_COUNTRY_CODES -> {
                listOf.add(
                    State.GenderViewObject(
                        gender = Gender.OTHER,
                        isChecked = false
                    )
                )
            }
        }

        return listOf
    }

    /**
     * The flag is looked up by the mask's countryId, and a generic drawable is used when Flags has
     * no match.
     */
    internal fun toCompoundMask(mask: PhoneNumberMask) =
        CompoundMask(
            Flags.getOrNull(mask.countryId) ?: R.drawable.img_app_global_delivery,
            mask.countryCode,
            mask.numberPattern,
        )

    /**
     * The checks short-circuit in order. Surname and name must pass nameValidator, the patronymic
     * and email their own validators, and the phone must be non-null and valid. The birthday
     * millis must be non-zero and the city must not be in error. Only ClickButtonNextIntent calls
     * this, and it passes the same snapshot that its error branch then uses.
     */
    internal fun checkFieldsValidation(state: State): Boolean {
        return nameValidator.validate(state.surnameState.text) &&
                nameValidator.validate(state.nameState.text) &&
                patronymicValidator.validate(state.patronymicState.text) &&
                emailValidator.validate(state.emailState.text) &&
                (_phoneNumber?.isValid ?: false) &&
                state.dateDialogState.millis != 0L &&
                !state.cityState.isError
    }

}
