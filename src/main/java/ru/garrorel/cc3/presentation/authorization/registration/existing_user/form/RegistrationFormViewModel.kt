package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import androidx.lifecycle.SavedStateHandle
import com.github.dorvoria.drawable.Flags
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.authorization.registration.CheckEmailAndRegisterUseCase
import ru.garrorel.cc3.domain.authorization.registration.GetRegistrationDataExistingUserUseCase
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.toFormatter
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

@KoinViewModel
class RegistrationFormViewModel(
    handle: SavedStateHandle,
    private val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
    private val checkEmailAndRegisterUseCase: CheckEmailAndRegisterUseCase,
    private val getRegistrationDataExistingUserUseCase: GetRegistrationDataExistingUserUseCase,
    private val getLocaleUseCase: GetLocaleUseCase
) : MviViewModel<Intent, Effect, State>() {
    companion object {
        const val ARGUMENT_COUNTRY_ID = "country_id"

        /**
         * Used as the minimum for name and surname; patronymic checks only FIELDS_MAX_LENGTH.
         */
        const val FIELDS_MIN_LENGTH = 2
        const val FIELDS_MAX_LENGTH = 32
        /**
         * Parses and prints dates like 05.03.1990.
         */
        private val dateFormatter: DateTimeFormatter = "dd.MM.yyyy".toFormatter()

        // Countries where a non-binary gender option is offered
        val NON_BINARY_GENDER_COUNTRY_CODES = listOf(
            "AU", "AT", "AR", "BD", "GB", "DE", "DK", "IN", "CA", "KE", "MT", "NP", "NL", "NZ", "PK",
            "US", "TH"
        )
    }

    sealed interface InputResult {
        data class Cities(val id: String, val name: String) : InputResult
        data class CountryId(val id: String) : InputResult
        data class PhoneMaskCountryId(val id: String) : InputResult
    }

    /**
     * Empty when the argument is absent, which blocks the phone reducer.
     */
    private var _countryId: String  = handle[ARGUMENT_COUNTRY_ID] ?: ""
    private var _phoneNumber: PhoneNumber? = null

    init {
        setup {
            setInitialState(State())
            // A one-element flow, so eventHandler runs once when setup is applied, with no intent
            // needed.
            snapshots.add(
                flowOf(Unit)
                    .flatMapLatest {
                        eventHandler(it, this@RegistrationFormViewModel)
                    }
            )

            // flatMapLatest cancels a profile load still in progress when another LoadProfileData
            // arrives, so only the newest load can update state.
            firstBindReplicableIntent<Intent.LoadProfileData> {
                flatMapLatest {
                    eventHandler(it, this@RegistrationFormViewModel)
                }
            }

            // flatMapConcat runs country loads one after another in arrival order; a second load
            // waits for the first to finish.
            intent<Intent.LoadCountry> {
                flatMapConcat { eventHandler(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.ChangeName> {
                map { reducer(it, this@RegistrationFormViewModel) }
            }

            // Text is committed only when it passes every validator. Failing input is dropped, so
            // nameState keeps its previous text.
            intent<Intent.ApplyNameResult> {
                map { it.text }
                    .filterWith(
                        validator {
                            +SingleAlphabetValidator
                            +MinLengthValidator(FIELDS_MIN_LENGTH)
                            +MaxLengthValidator(FIELDS_MAX_LENGTH)
                            +LettersValidator
                        }
                    )
                    .map { text ->
                        { state: State ->
                            state.copy(nameState = state.nameState.copy(text = text, isError = false))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            // The Change intents only set isError. The text itself changes only through the
            // matching Apply intent.
            intent<Intent.ChangeSurname> {
                map { it.text }
                    .validateWith(
                        validator {
                            +SingleAlphabetValidator
                            +MinLengthValidator(FIELDS_MIN_LENGTH)
                            +MaxLengthValidator(FIELDS_MAX_LENGTH)
                            +LettersValidator
                        }
                    )
                    .map { errors ->
                        { state: State ->
                            state.copy(surnameState = state.surnameState.copy(isError = errors.isNotEmpty()))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.ApplySurnameResult> {
                // This set has no MinLengthValidator, unlike ChangeSurname and
                // checkFieldsValidation.
                map { it.text }
                    .filterWith(
                        validator {
                            +SingleAlphabetValidator
                            +MaxLengthValidator(FIELDS_MAX_LENGTH)
                            +LettersValidator
                        }
                    )
                    .map { text ->
                        { state: State ->
                            state.copy(surnameState = state.surnameState.copy(text = text, isError = false))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.ChangePatronymic> {
                map { it.text }
                    .validateWith(
                        validator {
                            +LettersValidator
                            +SingleAlphabetValidator
                            +MaxLengthValidator(FIELDS_MAX_LENGTH)
                        }
                    )
                    .map { errors ->
                        { state: State ->
                            state.copy(patronymicState = state.patronymicState.copy(isError = errors.isNotEmpty()))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.ApplyPatronymicResult> {
                map { it.text }
                    .filterWith(
                        validator {
                            +LettersValidator
                            +SingleAlphabetValidator
                            +MaxLengthValidator(FIELDS_MAX_LENGTH)
                        }
                    )
                    .map { text ->
                        { state: State ->
                            state.copy(
                                patronymicState = state.patronymicState.copy(
                                    text = text,
                                    isError = false
                                )
                            )
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.ChangeEmail> {
                // Only the alphabet rule is checked while typing. The full EmailValidator runs on
                // ApplyResultEmailDiscount and in checkFieldsValidation.
                map { it.text }
                    .validateWith(SingleAlphabetValidator)
                    .map { errors ->
                        { state: State ->
                            state.copy(emailState = state.emailState.copy(isError = errors.isNotEmpty()))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.ChangeEmailResult> {
                map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.ApplyResultEmailDiscount> {
                map { it.text }
                    .validateWith(EmailValidator)
                    .map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.ChangeTextPhoneNumberIntent> {
                // The number is stored before the filter, so it is kept even while the reducer is
                // skipped for an empty _countryId. LoseFocusPhoneNumberIntent and
                // checkFieldsValidation then see the latest input.
                onEach { _phoneNumber = it.phoneNumber }
                    .filter { _countryId.isNotEmpty() }
                    .map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.LoseFocusPhoneNumberIntent> {
                // Focus loss is ignored until at least one phone change has been recorded.
                filter { _phoneNumber != null }
                    .map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.OpenMaskScreen> {
                map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.OpenMaskScreenResult> {
                map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.OpenDialogDate> {
                map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.ChangeGender> {
                map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.OpenCities> {
                map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.ChangeCity> {
                map { reducer(it, this@RegistrationFormViewModel) }
            }

            // Register intents are handled strictly in sequence, so a repeated tap never runs two
            // registrations at once.
            intent<Intent.Register> {
                flatMapConcat { eventHandler(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.ChoseMarketingPersonalData> {
                map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.ChoseRules> {
                map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.ChoseSubscribeMailing> {
                map { reducer(it, this@RegistrationFormViewModel) }
            }

            intent<Intent.OpenPrivacyPolicy> {
                // A newer request cancels one still running.
                flatMapLatest { eventHandler(it, this@RegistrationFormViewModel) }
            }
        }
    }

    /**
     * Always MALE then FEMALE. OTHER is appended only when countryId exactly matches a listed
     * code, so "US" yields three options and "FR" yields two. The second argument is true only for
     * MALE.
     */
    private fun getGendersByCountry(countryId: String) = buildList {
        add(State.GenderViewObject(Gender.MALE, true))
        add(State.GenderViewObject(Gender.FEMALE, false))
        if (NON_BINARY_GENDER_COUNTRY_CODES.contains(countryId)) {
            add(State.GenderViewObject(Gender.OTHER, false))
        }
    }

    /**
     * Falls back to the global delivery image when Flags has no drawable for this countryId.
     */
    private fun PhoneNumberMask.toCompoundMask() = CompoundMask(
        Flags.getOrNull(this.countryId) ?: R.drawable.img_app_global_delivery, countryCode, numberPattern
    )

    /**
     * The result is true only when every field passes. The rule sets for name, surname and
     * patronymic must stay in step with the ones used in the intent handlers above.
     */
    private fun checkFieldsValidation(currentState: State): Boolean {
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
        // Patronymic has only a maximum length, with no minimum.
        val thirdNameValidate = validator {
            +LettersValidator
            +SingleAlphabetValidator
            +MaxLengthValidator(FIELDS_MAX_LENGTH)
        }
            .validate(currentState.patronymicState.text)

        val emailValidate = EmailValidator.validate(currentState.emailState.text)
        // Fails when no phone number has been entered yet.
        val phoneNumberValidate = _phoneNumber?.isValid ?: false
        // Any millis value of zero or below fails.
        val dateValidate = currentState.dateDialogState.millis > 0
        // Relies on the flag kept in cityState rather than checking the text again.
        val cityValidate = !currentState.cityState.isError
        return lastNameValidate
                && nameValidate
                && thirdNameValidate
                && emailValidate
                && phoneNumberValidate
                && dateValidate
                && cityValidate
    }
}
