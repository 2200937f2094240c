/*
 * Runs the registration form for an existing user as an MVI view model, where setup binds each UI
 * intent to a flow that turns it into new State or effects. Text fields work in two steps: a
 * change intent stores the text, and a focus-loss intent validates the stored text and sets the
 * field's error. The country id from saved state and the last phone number are kept in mutable
 * fields that the phone, registration and validation paths read. A registration click builds
 * RegistrationData from currentState and sends it through the check-and-register use case.
 * checkFieldsValidation runs the same validators again over the whole state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import androidx.lifecycle.SavedStateHandle
import com.github.dorvoria.drawable.Flags
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.authorization.registration.CheckEmailAndRegisterUseCase
import ru.garrorel.cc3.domain.authorization.registration.GetRegistrationDataExistingUserUseCase
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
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
 * The internal dependencies and fields can be reached by the helper flows and handlers that
 * receive this view model. checkEmailAndRegisterUseCase is private and, in this class, only
 * register() calls it.
 */
@KoinViewModel
class RegistrationFormViewModel(
    handle: SavedStateHandle,
    internal val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
    private val checkEmailAndRegisterUseCase: CheckEmailAndRegisterUseCase,
    internal val getRegistrationDataExistingUserUseCase: GetRegistrationDataExistingUserUseCase,
    internal val getLocaleUseCase: GetLocaleUseCase
) : MviViewModel<Intent, Effect, State>() {
    companion object {
        /**
         * Key for reading the country id from SavedStateHandle in _countryId; if the argument is
         * missing, the id starts as an empty string.
         */
        const val ARGUMENT_COUNTRY_ID = "country_id"

        /**
         * The name and surname validators use both bounds, on focus loss and in
         * checkFieldsValidation. The patronymic validators use only FIELDS_MAX_LENGTH.
         */
        const val FIELDS_MIN_LENGTH = 2
        const val FIELDS_MAX_LENGTH = 32
        /**
         * Day.month.year pattern with two-digit day and month and a four-digit year, for example
         * 05.03.1990.
         */
        internal val dateFormatter: DateTimeFormatter = "dd.MM.yyyy".toFormatter()

        // Countries where a non-binary gender option is offered
        val NON_BINARY_GENDER_COUNTRY_CODES = listOf(
            "AU", "AT", "AR", "BD", "GB", "DE", "DK", "IN", "CA", "KE", "MT", "NP", "NL", "NZ", "PK",
            "US", "TH"
        )
    }

    /**
     * Cities carries both an id and a display name; the other two variants carry only an id.
     */
    sealed interface InputResult {
        data class Cities(val id: String, val name: String) : InputResult
        data class CountryId(val id: String) : InputResult
        data class PhoneMaskCountryId(val id: String) : InputResult
    }

    /**
     * While this is empty, phone text changes are recorded but produce no state update. Its value
     * is also sent as countryId on registration.
     */
    internal var _countryId: String  = handle[ARGUMENT_COUNTRY_ID] ?: ""
    /**
     * Stays null until the first phone change intent. While it is null, phone focus loss is
     * ignored, registration sends an empty phone, and checkFieldsValidation fails.
     */
    internal var _phoneNumber: PhoneNumber? = null

    init {
        setup {
            initialState = State()

            // flatMapLatest cancels a profile load still in progress when the retry intent
            // arrives, so only the newest load can update state.
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // this is the FlowCollector of transformLatest, so loadRegistrationData can emit
                // several values for a single intent.
                transformLatest { loadRegistrationData(this) }
            }

            // flatMapConcat runs result loads one after another in arrival order; a second load
            // waits for the first to finish.
            intent<Intent.ReceiveResultIntent> {
                // A new handler is built for each intent and invoked at once. The flow it returns
                // is collected in full before the next result is handled.
                flatMapConcat { ReceiveResultHandler(this@RegistrationFormViewModel)(it) }
            }

            // The ChangeText intents commit the text and clear its error. The LoseFocus intents
            // validate the committed text and set the error.
            intent<Intent.ChangeTextNameIntent> {
                // Each keystroke gives exactly one state, built from the new text.
                map { state(NameInputUpdate(it.text, this@RegistrationFormViewModel)) }
            }

            intent<Intent.LoseFocusNameIntent> {
                // The validators check the committed name text and produce an error set.
                // NameErrorFlow turns that set into the name field's error state.
                NameErrorFlow(
                    LoseFocusNameFlow(this, this@RegistrationFormViewModel)
                        .validateWith(
                            validator {
                                +SingleAlphabetValidator
                                +MinLengthValidator(FIELDS_MIN_LENGTH)
                                +MaxLengthValidator(FIELDS_MAX_LENGTH)
                                +LettersValidator
                            }
                        ),
                    this@RegistrationFormViewModel
                )
            }

            intent<Intent.ChangeTextSurnameIntent> {
                map { state(SurnameInputUpdate(it.text, this@RegistrationFormViewModel)) }
            }

            intent<Intent.LoseFocusSurnameIntent> {
                SurnameErrorFlow(
                    SurnameFocusTextFlow(this, this@RegistrationFormViewModel)
                        .validateWith(
                            validator {
                                +SingleAlphabetValidator
                                +MinLengthValidator(FIELDS_MIN_LENGTH)
                                +MaxLengthValidator(FIELDS_MAX_LENGTH)
                                +LettersValidator
                            }
                        ),
                    this@RegistrationFormViewModel
                )
            }

            // The patronymic change is handled in two stages: a text flow first, then a state
            // flow. Name and surname use a single map instead.
            intent<Intent.ChangeTextPatronymicIntent> {
                PatronymicStateFlow(PatronymicTextFlow(this), this@RegistrationFormViewModel)
            }

            intent<Intent.LoseFocusPatronymicIntent> {
                // Null text becomes "" before validation. When the errors include
                // SingleAlphabetValidator, the alphabet message is shown. In every other case the
                // length message is shown, even when only LettersValidator failed.
                PatronymicFocusTextFlow(this, this@RegistrationFormViewModel)
                    .map { it.orEmpty() }
                    .validateWith(
                        validator {
                            +LettersValidator
                            +SingleAlphabetValidator
                            +MaxLengthValidator(FIELDS_MAX_LENGTH)
                        }
                    )
                    .map { errors ->
                        state(
                            PatronymicErrorReducer(
                                if (errors.contains(SingleAlphabetValidator)) UiText(R.string.registration_step1_error_alphabet)
                                else UiText(R.string.registration_step1_error_length)
                            )
                        )
                    }
            }

            intent<Intent.ChangeTextEmailIntent> {
                // The whole intent is passed to the reducer, not just its text.
                map { state(EmailChangedReducer(it, this@RegistrationFormViewModel)) }
            }

            intent<Intent.LoseFocusEmailIntent> {
                // Only the full EmailValidator runs, on the committed text.
                RegistrationFormViewModelEmailErrorFlow(
                    RegistrationFormViewModelEmailTextFlow(this, this@RegistrationFormViewModel)
                        .validateWith(EmailValidator),
                    this@RegistrationFormViewModel
                )
            }

            intent<Intent.ChangeTextPhoneNumberIntent> {
                // The number is stored before the filter, so a change made while _countryId is
                // empty is still used later by focus loss, registration and validation.
                onEach { _phoneNumber = it.phoneNumber }
                    .filter { _countryId.isNotEmpty() }
                    .map { state(PhoneNumberChangedReducer(it, this@RegistrationFormViewModel)) }
            }

            intent<Intent.LoseFocusPhoneNumberIntent> {
                // Focus loss is ignored until at least one phone change has been recorded; only an
                // invalid number gets the error.
                ErrorTextMapFlow(
                    PhoneNumberFilterFlow(filter { _phoneNumber != null }, this@RegistrationFormViewModel),
                    this@RegistrationFormViewModel
                )
            }

            intent<Intent.ClickPhoneNumberCodeIntent> {
                PhoneNumberCodeMapFlow(this, this@RegistrationFormViewModel)
            }

            intent<Intent.ClickBlockBirthdayIntent> {
                BlockBirthdayMapFlow(this, this@RegistrationFormViewModel)
            }

            intent<Intent.DismissDialogDateIntent> {
                FormDateDialogFlow(this, this@RegistrationFormViewModel)
            }

            intent<Intent.ConfirmDialogDateIntent> {
                // Date confirmations are handled one at a time in arrival order, so two quick
                // confirmations cannot interleave their state updates.
                flatMapConcat { ConfirmDialogDateHandler(this@RegistrationFormViewModel)(it) }
            }

            intent<Intent.ClickItemGenderIntent> {
                FormGenderFlow(this, this@RegistrationFormViewModel)
            }

            intent<Intent.ClickBlockGetCountryIntent> {
                FormCountryFlow(this, this@RegistrationFormViewModel)
            }

            intent<Intent.ClickBlockGetCityIntent> {
                FormCityFlow(this, this@RegistrationFormViewModel)
            }

            intent<Intent.ClickBackAppBarIntent> {
                ClickBackAppBarFlow(this, this@RegistrationFormViewModel)
            }

            intent<Intent.KeyboardActionNextIntent> {
                KeyboardActionNextFlow(this, this@RegistrationFormViewModel)
            }

            intent<Intent.KeyboardActionDoneIntent> {
                KeyboardActionDoneMapFlow(this, this@RegistrationFormViewModel)
            }

            intent<Intent.ClickButtonNavigateToRulesIntent> {
                ClickButtonNavigateToRulesMapFlow(this, this@RegistrationFormViewModel)
            }

            intent<Intent.ClickButtonRegistrationIntent> {
                register()
            }
        }
    }

    /**
     * flatMapLatest cancels a registration still running when a newer click arrives, so only the
     * latest click's result updates the form. The form values are read from currentState when the
     * click is handled.
     */
    private fun Flow<Intent.ClickButtonRegistrationIntent>.register() = flatMapLatest { intent ->
        val data = RegistrationData(
            surname = currentState.surnameState.text,
            name = currentState.nameState.text,
            patronymic = currentState.patronymicState.text,
            email = currentState.emailState.text,
            phone = _phoneNumber?.let { number -> number.countryCode + number.number } ?: "",
            birthday = currentState.dateDialogState.millis,
            // Falls back to MALE when no gender is checked
            gender = currentState.genders.firstOrNull { state -> state.isChecked }?.gender?.name ?: "MALE",
            countryId = _countryId,
            city = currentState.cityState.text.toString(),
            consultantId = currentState.consultant.id,
            registeredPhone = "",
            autofit = false,
            privacy = true,
            password = ""
        )
        // data is passed along with the use case flow so the result mapping can use what was
        // submitted. indicateLoading is applied last, so it wraps the whole chain, including the
        // unauthorized-error handling that restarts the app through an effect.
        RegistrationFormViewModelRegisterMapFlow(
            checkEmailAndRegisterUseCase.invoke(data),
            this@RegistrationFormViewModel,
            data
        )
            .handleUnauthorizedError(RestartAppEffectProvider(this@RegistrationFormViewModel))
            .indicateLoading(IndicateLoadingAction(this@RegistrationFormViewModel))
    }

    /**
     * MALE is always first and checked, which matches the "MALE" fallback in register. OTHER is
     * added only when countryId exactly matches a code in NON_BINARY_GENDER_COUNTRY_CODES. For
     * example, "DE" gives three options, while "de" or an empty id gives two.
     */
    internal fun getGendersByCountry(countryId: String) = buildList {
        add(State.GenderViewObject(Gender.MALE, true))
        add(State.GenderViewObject(Gender.FEMALE, false))
        if (NON_BINARY_GENDER_COUNTRY_CODES.contains(countryId)) {
            add(State.GenderViewObject(Gender.OTHER, false))
        }
    }

    /**
     * If Flags has no drawable for the mask's country id, the generic global image is used
     * instead.
     */
    internal fun toCompoundMask(mask: PhoneNumberMask) = CompoundMask(
        Flags.getOrNull(mask.countryId) ?: R.drawable.img_app_global_delivery, mask.countryCode, mask.numberPattern
    )

    /**
     * Recomputes validity from the current values rather than from the error flags shown in the
     * UI. A field the user never focused is therefore still checked.
     */
    internal fun checkFieldsValidation(currentState: State): Boolean {
        val lastNameValidate = validator {
            +SingleAlphabetValidator
            +MinLengthValidator(FIELDS_MIN_LENGTH)
            +MaxLengthValidator(FIELDS_MAX_LENGTH)
            +LettersValidator
        }.validate(currentState.surnameState.text)
        val nameValidate = validator {
            +SingleAlphabetValidator
            +MinLengthValidator(FIELDS_MIN_LENGTH)
            +MaxLengthValidator(FIELDS_MAX_LENGTH)
            +LettersValidator
        }.validate(currentState.nameState.text)
        // Same rules as patronymic focus loss: no minimum length, only letters, a single alphabet
        // and the maximum length.
        val thirdNameValidate = validator {
            +LettersValidator
            +SingleAlphabetValidator
            +MaxLengthValidator(FIELDS_MAX_LENGTH)
        }
            .validate(currentState.patronymicState.text)

        // Runs the full email validator on the stored text, exactly as email focus loss does.
        val emailValidate = EmailValidator.validate(currentState.emailState.text)
        // Uses the validity carried by the last recorded phone number. A null number counts as
        // invalid.
        val phoneNumberValidate = _phoneNumber?.isValid ?: false
        // Zero means no date was picked; birthdays before 1970 are negative.
        val dateValidate = currentState.dateDialogState.millis != 0L
        // The city is not checked again here; only its existing error flag is read.
        val cityValidate = !currentState.cityState.isError
        // Every check has already run above, so the && chain only combines their results. A single
        // false one blocks the form.
        return lastNameValidate
                && nameValidate
                && thirdNameValidate
                && emailValidate
                && phoneNumberValidate
                && dateValidate
                && cityValidate
    }
}
