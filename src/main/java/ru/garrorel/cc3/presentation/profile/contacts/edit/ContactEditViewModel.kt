package ru.garrorel.cc3.presentation.profile.contacts.edit

import androidx.lifecycle.SavedStateHandle
import com.github.dorvoria.drawable.Flags
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase
import ru.garrorel.cc3.domain.profile.contacts.AddContactDetailsUseCase
import ru.garrorel.cc3.domain.profile.contacts.EditContactDetailsUseCase
import ru.garrorel.cc3.domain.profile.contacts.GetContactDetailsUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.utils.validation.LettersValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MaxLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator
import ru.garrorel.cc3.presentation.base.utils.validation.filterWith
import ru.garrorel.cc3.presentation.base.utils.validation.validateWith
import ru.garrorel.cc3.presentation.base.utils.validation.validator
import ru.garrorel.cc3.presentation.resources.R

/**
 * Screen for adding or editing one contact. Each intent becomes a state reducer plus a list of
 * effects built from the state.
 */
@KoinViewModel
internal class ContactEditViewModel(
    handle: SavedStateHandle,
    getLocaleUseCase: GetLocaleUseCase,
    getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
    addContactDetailsUseCase: AddContactDetailsUseCase,
    editContactDetailsUseCase: EditContactDetailsUseCase,
    getContactDetailsUseCase: GetContactDetailsUseCase,
) : MviViewModel<Intent, Effect, State>() {
    /**
     * Holds the last PhoneNumber from input; it is the only source of phone validity.
     */
    private var _phoneNumber: PhoneNumber? = null

    /**
     * A missing argument means the screen creates a new contact.
     */
    private val _contactId: Long =
        when (val argument = handle.get<Long>(ARGUMENT_CONTACT_ID)) {
            null -> NEW_CONTACT_ID
            else -> argument
        }

    init {
        setup {
            setInitialState(State())

            // Runs once on start and again every time the intent is sent
            firstBindReplicableIntent<Intent.RetryLoadingIntent> {
                // flatMapConcat runs loads one after another, so a retry waits for the load in
                // progress.
                flatMapConcat {
                    flow {
                        // A new contact has no details to fetch, so all fields start empty.
                        val details =
                            if (_contactId == NEW_CONTACT_ID) null else getContactDetailsUseCase(_contactId)
                        // The mask follows the contact's country, or the locale's country for a
                        // new contact.
                        val phoneMask =
                            getPhoneMaskByCountryIdUseCase(details?.countryId ?: getLocaleUseCase().country)
                        // The start of the Unix epoch stands for an unset birthday
                        val birthday =
                            details?.birthday?.takeIf { it != UNIX_START_DATE }?.let(LocalDate::parse)

                        // Loading overwrites name, phone text, mask and birthday; focus and error
                        // flags keep their current values.
                        emit(
                            { state: State ->
                                state.copy(
                                    nameState = state.nameState.copy(text = details?.name.orEmpty()),
                                    phoneNumberState =
                                        state.phoneNumberState.copy(
                                            text = details?.phoneNumber.orEmpty(),
                                            currentCompoundMask = phoneMask.toCompoundMask(),
                                        ),
                                    dateOfBirthState =
                                        state.dateOfBirthState.copy(
                                            data = birthday,
                                            text = birthday?.format(dateFormatter).orEmpty(),
                                        ),
                                )
                            } to emptyList<(State) -> Effect>(),
                        )
                    }
                }
            }

            intent<Intent.FocusNameIntent> {
                map {
                    { state: State ->
                        state.copy(nameState = state.nameState.copy(isFocused = true))
                    } to emptyList<(State) -> Effect>()
                }
            }

            intent<Intent.FocusPhoneNumberIntent> {
                map {
                    { state: State ->
                        state.copy(phoneNumberState = state.phoneNumberState.copy(isFocused = true))
                    } to emptyList<(State) -> Effect>()
                }
            }

            intent<Intent.ChangeTextNameIntent> {
                val nameLengthValidator =
                    validator {
                        +MaxLengthValidator(FIELDS_MAX_LENGTH)
                    }

                // Only the length limit is checked while typing. Input longer than
                // FIELDS_MAX_LENGTH is dropped and the previous text stays. The full rules run
                // when focus is lost.
                map { intent -> intent.text }
                    .filterWith(nameLengthValidator)
                    .map { text ->
                        { state: State ->
                            state.copy(nameState = state.nameState.copy(text = text, isError = false))
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.LoseFocusNameIntent> {
                val nameValidator =
                    validator {
                        +SingleAlphabetValidator
                        +MinLengthValidator(FIELDS_MIN_LENGTH)
                        +MaxLengthValidator(FIELDS_MAX_LENGTH)
                        +LettersValidator
                    }

                // Validates the text already in state, not anything carried by the intent.
                map { currentState.nameState.text }
                    .validateWith(nameValidator)
                    .map { errors ->
                        { state: State ->
                            state.copy(
                                nameState =
                                    state.nameState.copy(
                                        isFocused = false,
                                        isError = errors.isNotEmpty(),
                                    ),
                            )
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.TapCountryPickerIntent> {
                map {
                    { state: State -> state } to listOf { _: State -> Effect.NavigateToCountryPicker }
                }
            }

            intent<Intent.TapBirthdayPickerIntent> {
                map {
                    { state: State -> state } to listOf { _: State -> Effect.NavigateToCalendarPicker }
                }
            }

            intent<Intent.ClickGoBackIntent> {
                map {
                    { state: State -> state } to listOf { _: State -> Effect.NavigateBack }
                }
            }

            intent<Intent.ClearNameIntent> {
                map {
                    { state: State ->
                        state.copy(nameState = NameInputState())
                    } to emptyList<(State) -> Effect>()
                }
            }

            // The mask is kept so the cleared field still formats for the same country.
            intent<Intent.ClearPhoneNumberIntent> {
                map {
                    { state: State ->
                        state.copy(
                            phoneNumberState =
                                PhoneNumberInputState(
                                    currentCompoundMask = state.phoneNumberState.currentCompoundMask,
                                ),
                        )
                    } to emptyList<(State) -> Effect>()
                }
            }

            intent<Intent.ChangeTextPhoneNumberIntent> {
                // The PhoneNumber is stored before the filter, so the validity used on focus loss
                // and save always comes from the latest input, even when its text is unchanged.
                onEach { intent -> _phoneNumber = intent.phoneNumber }
                    .filter { intent -> intent.phoneNumber.text != currentState.phoneNumberState.text }
                    .map { intent ->
                        { state: State ->
                            state.copy(
                                phoneNumberState =
                                    state.phoneNumberState.copy(
                                        text = intent.phoneNumber.text,
                                        isError = false,
                                    ),
                            )
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.LoseFocusPhoneNumberIntent> {
                // If the field was never focused, losing focus does nothing, so an untouched field
                // shows no error.
                filter { currentState.phoneNumberState.isFocused }
                    .map {
                        // Loading a contact never sets _phoneNumber. Only
                        // ChangeTextPhoneNumberIntent sets it, and a country change resets it.
                        // While it is null the number counts as invalid.
                        val isPhoneNumberValid = _phoneNumber?.isValid() ?: false
                        { state: State ->
                            state.copy(
                                phoneNumberState =
                                    state.phoneNumberState.copy(
                                        isFocused = false,
                                        isError = !isPhoneNumberValid,
                                    ),
                            )
                        } to emptyList<(State) -> Effect>()
                    }
            }

            intent<Intent.ChangeCountryIntent> {
                // Country changes are applied in the order they arrive.
                flatMapConcat { intent ->
                    flow {
                        val phoneMask = getPhoneMaskByCountryIdUseCase(intent.countryId)
                        // The stored number was checked against the old country's mask. Clearing
                        // it here, along with the text below, stops a stale valid flag from
                        // passing save.
                        _phoneNumber = null

                        emit(
                            { state: State ->
                                state.copy(
                                    phoneNumberState =
                                        PhoneNumberInputState(currentCompoundMask = phoneMask.toCompoundMask()),
                                )
                            } to emptyList<(State) -> Effect>(),
                        )
                    }
                }
            }

            intent<Intent.ClearBirthdayIntent> {
                map {
                    { state: State ->
                        state.copy(dateOfBirthState = DateOfBirthInputState())
                    } to emptyList<(State) -> Effect>()
                }
            }

            intent<Intent.ChangeBirthdayIntent> {
                map { intent ->
                    { state: State ->
                        state.copy(
                            dateOfBirthState =
                                state.dateOfBirthState.copy(
                                    data = intent.date,
                                    text = intent.date.format(dateFormatter),
                                    isError = false,
                                ),
                        )
                    } to emptyList<(State) -> Effect>()
                }
            }

            // Tells the view whether to move on to the phone field, based on whether that field is
            // editable.
            intent<Intent.FilledNameIntent> {
                map {
                    { state: State -> state } to
                        listOf { state: State ->
                            Effect.HideKeyboardEvent(
                                showFilledInput = state.phoneNumberState.isEditable,
                            )
                        }
                }
            }

            intent<Intent.FilledPhoneNumberIntent> {
                map {
                    { state: State -> state } to listOf { _: State -> Effect.HideKeyboardEvent() }
                }
            }

            intent<Intent.ClickNameFieldIntent> {
                // Carries whether this field already had focus when it was clicked.
                map {
                    { state: State -> state } to
                        listOf { state: State -> Effect.ClearFieldFocusEvent(state.nameState.isFocused) }
                }
            }

            intent<Intent.ClickPhoneNumberFieldIntent> {
                map {
                    { state: State -> state } to
                        listOf { state: State -> Effect.ClearFieldFocusEvent(state.phoneNumberState.isFocused) }
                }
            }

            intent<Intent.SelectBirthdateIntent> {
                map {
                    { state: State -> state } to
                        listOf { state: State ->
                            Effect.CalendarPickerEvent(
                                state.dateOfBirthState.data ?: LocalDate.parse(UNIX_START_DATE),
                            )
                        }
                }
            }

            intent<Intent.HideErrorIntent> {
                map {
                    { state: State ->
                        state.copy(isErrorEnabled = false)
                    } to emptyList<(State) -> Effect>()
                }
            }

            // Focus should be cleared if either text field currently has it.
            intent<Intent.ClickScreenIntent> {
                map {
                    { state: State -> state } to
                        listOf { state: State ->
                            Effect.ClearFieldFocusEvent(
                                state.nameState.isFocused || state.phoneNumberState.isFocused,
                            )
                        }
                }
            }

            intent<Intent.TapSaveContactDetailsIntent> {
                flatMapConcat {
                    flow {
                        // The state is read once, so the values that are validated are the same
                        // ones sent to the use cases, even if the state changes while they
                        // suspend.
                        val state = currentState
                        // On failure the contact is not saved and the screen does not navigate.
                        // Only isErrorEnabled is set, and HideErrorIntent clears it.
                        if (!checkFieldsValidation(state)) {
                            emit(
                                { current: State ->
                                    current.copy(isErrorEnabled = true)
                                } to emptyList<(State) -> Effect>(),
                            )
                            return@flow
                        }

                        // An empty birthday is saved as UNIX_START_DATE, which loading reads back
                        // as unset. A real birthday of 1970-01-01 therefore shows as empty after
                        // reload.
                        val birthday = state.dateOfBirthState.data?.toString() ?: UNIX_START_DATE
                        if (_contactId == NEW_CONTACT_ID) {
                            addContactDetailsUseCase(
                                state.nameState.text,
                                state.phoneNumberState.text,
                                birthday,
                            )
                        } else {
                            editContactDetailsUseCase(
                                _contactId,
                                state.nameState.text,
                                state.phoneNumberState.text,
                                birthday,
                            )
                        }

                        // Navigation comes only after the add or edit call returns.
                        emit({ current: State -> current } to listOf { _: State -> Effect.NavigateBack })
                    }
                }
            }
        }
    }

    private fun PhoneNumberMask.toCompoundMask(): CompoundMask {
        // Countries without a flag in Flags fall back to a generic image.
        val flagDrawableResId = Flags.getOrNull(countryId) ?: R.drawable.img_app_global_delivery

        return CompoundMask(
            flag = flagDrawableResId,
            countryCode = countryCode,
            mask = numberPattern,
        )
    }

    /**
     * Uses the same name rules as LoseFocusNameIntent. Both the name and the phone must pass, and
     * the birthday is optional.
     */
    private fun checkFieldsValidation(state: State): Boolean {
        val nameValidator =
            validator {
                +SingleAlphabetValidator
                +MinLengthValidator(FIELDS_MIN_LENGTH)
                +MaxLengthValidator(FIELDS_MAX_LENGTH)
                +LettersValidator
            }

        val validName = nameValidator.validate(state.nameState.text)
        val validPhone = (_phoneNumber?.isValid()) ?: false

        return validName && validPhone
    }

    sealed interface InputResult {
        data class PhoneNumber(
            val number: String,
        ) : InputResult

        data class CountryId(
            val id: String,
        ) : InputResult
    }

    companion object {
        const val NEW_CONTACT_ID = -1L
        const val UNIX_START_DATE = "1970-01-01"
        /**
         * Used for display only; the use cases receive the ISO yyyy-MM-dd form from
         * LocalDate.toString.
         */
        private val dateFormatter: DateTimeFormatter = "yyyy.MM.dd".toFormatter()
        const val ARGUMENT_CONTACT_ID = "contact_id"
        const val FIELDS_MIN_LENGTH = 2
        const val FIELDS_MAX_LENGTH = 32
    }
}
