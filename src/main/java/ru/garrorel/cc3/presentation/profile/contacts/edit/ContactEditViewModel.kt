/*
 * Drives the screen that creates or edits a contact, turning each UI intent into state changes or
 * one-shot effects inside a single MVI setup block. The contact id from saved state decides the
 * mode, and each first bind starts the load. Field intents pass through validators before their
 * reducers. The latest phone number is also kept outside State in _phoneNumber, so
 * checkFieldsValidation can read its validity when saving. Confirm hands the current state to the
 * add or edit use case.
 */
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
 * One constructor takes the use cases that load, add and edit contact details and that resolve the
 * locale and phone masks. Each one goes only to the flow that needs it.
 */
@KoinViewModel
class ContactEditViewModel(
    handle: SavedStateHandle,
    getLocaleUseCase: GetLocaleUseCase,
    getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
    addContactDetailsUseCase: AddContactDetailsUseCase,
    editContactDetailsUseCase: EditContactDetailsUseCase,
    getContactDetailsUseCase: GetContactDetailsUseCase,
) : MviViewModel<Intent, Effect, State>() {
    /**
     * Holds the latest number sent by ChangeTextPhoneNumberIntent, including its validity flag. It
     * stays null until the user types a number, and it goes back to null when a country result
     * arrives. For a new contact, checkFieldsValidation treats null as invalid.
     */
    internal var _phoneNumber: PhoneNumber? = null

    /**
     * With no argument the screen works in new-contact mode. For example, a handle without
     * contact_id yields -1, while a handle holding 42 edits contact 42.
     */
    internal val _contactId: Long =
        when (val argument = handle.get<Long>(ARGUMENT_CONTACT_ID)) {
            null -> NEW_CONTACT_ID
            else -> argument
        }

    init {
        // Registers one handler per intent type, and the screen starts from a default State.
        setup {
            initialState = State()

            // Runs once on start and again every time the intent is sent
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat runs loads one after another, so a retry waits for the load in
                // progress. A new contact has no details to fetch: only the mask of the locale's
                // country is loaded.
                flatMapConcat(
                    ContactLoadLambda(
                        this@ContactEditViewModel,
                        getLocaleUseCase,
                        getContactDetailsUseCase,
                        getPhoneMaskByCountryIdUseCase,
                    )
                )
            }

            intent<Intent.ChangeTextNameIntent> {
                // While typing, only the upper length bound is enforced. The alphabet, letters and
                // minimum-length rules run only when focus leaves the field, so a half-typed name
                // is not rejected mid-entry.
                val nameLengthValidator =
                    validator {
                        +MaxLengthValidator(FIELDS_MAX_LENGTH)
                    }

                map { intent -> intent.text }
                    .filterWith(nameLengthValidator)
                    .map { text -> state(NameChangeReducer(text, this@ContactEditViewModel)) }
            }

            intent<Intent.LoseFocusNameIntent> {
                val nameValidator =
                    validator {
                        +SingleAlphabetValidator
                        +MinLengthValidator(FIELDS_MIN_LENGTH)
                        +MaxLengthValidator(FIELDS_MAX_LENGTH)
                        +LettersValidator
                    }

                // The name is read from the current state rather than from the intent. The check
                // therefore covers the text that the last accepted change stored.
                map { currentState.nameState.text }
                    .validateWith(nameValidator)
                    .let { ErrorStateFlow(it, this@ContactEditViewModel) }
            }

            intent<Intent.ChangeTextSurnameIntent> {
                ChangeSurnameFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ChangeTextPatronymicIntent> {
                PatronymicStateFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ChangeTextEmailIntent> {
                ChangeTextEmailMapFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ClickButtonCountryCodeIntent> {
                ClickButtonCountryCodeMapFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ClickButtonPhoneIntent> {
                ClickButtonPhoneMapFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ClickBackAppBarIntent> {
                // Back navigation only emits an effect and leaves the state as it is.
                map { effect(NavigateBackEffectMapper) }
            }

            intent<Intent.KeyboardActionDoneIntent> {
                KeyboardDoneEffectFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ChangeTextPhoneNumberIntent> {
                // The number is stored before the filter runs. If only the validity of an
                // unchanged number string changes, _phoneNumber is still updated, even though the
                // state update is skipped.
                onEach { intent -> _phoneNumber = intent.phoneNumber }
                    .filter { intent -> intent.phoneNumber.number != currentState.phoneNumberState.text }
                    .map { intent -> state(ChangePhoneNumberStateUpdate(intent, this@ContactEditViewModel)) }
            }

            intent<Intent.LoseFocusPhoneNumberIntent> {
                // The filter stage runs first and its output feeds the map stage. Their order sets
                // which focus-loss events reach the state.
                LoseFocusPhoneNumberFilterFlow(this, this@ContactEditViewModel)
                    .let { LoseFocusPhoneNumberMapFlow(it, this@ContactEditViewModel) }
            }

            intent<Intent.ReceiveResultIntent> {
                // Country changes are applied in the order they arrive. The stored number was
                // checked against the old country's mask; clearing it here, along with the text,
                // stops a stale valid flag from passing save.
                onEach { intent -> if (intent.result is InputResult.CountryId) _phoneNumber = null }
                    .flatMapConcat(ReceiveResultFlow(this@ContactEditViewModel, getPhoneMaskByCountryIdUseCase)::invoke)
            }

            intent<Intent.ClickButtonConfirmDateIntent> {
                ConfirmDateFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ClickButtonCalendarIsActiveIntent> {
                ClickCalendarFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ClickButtonGenderIntent> {
                GenderFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ChangeCheckedIsTelegramActiveIntent> {
                ChangeTelegramFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ChangeTextTelegramIntent> {
                TelegramFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ChangeCheckedIsWhatsAppActiveIntent> {
                WhatsAppActiveFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ChangeTextWhatsAppIntent> {
                WhatsAppFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ChangeCheckedIsViberActiveIntent> {
                ViberActiveFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ChangeTextViberIntent> {
                ChangeTextViberFlow(this, this@ContactEditViewModel)
            }

            intent<Intent.ClickButtonConfirmIntent> {
                // The contact is added or edited from the state read when the confirm arrives;
                // the result is sent and the screen navigates back only after the call returns.
                flatMapConcat(
                    ConfirmContactFlow(
                        this@ContactEditViewModel,
                        addContactDetailsUseCase,
                        editContactDetailsUseCase,
                    )::invoke
                )
            }
        }
    }

    internal fun toCompoundMask(mask: PhoneNumberMask): CompoundMask {
        // A country id with no flag in Flags falls back to a generic global drawable, so the
        // picker always has an image.
        val flagDrawableResId = Flags.getOrNull(mask.countryId) ?: R.drawable.img_app_global_delivery

        // The code and pattern come straight from the mask, so the text field formats input with
        // the selected country's pattern.
        return CompoundMask(
            flag = flagDrawableResId,
            phoneCode = mask.countryCode,
            phoneMask = mask.numberPattern,
        )
    }

    /**
     * Uses the same name rules as LoseFocusNameIntent. Both the name and the phone must pass, and
     * the birthday is optional. The phone of an existing contact is not edited here, so only a
     * new contact's phone is checked.
     */
    internal fun checkFieldsValidation(state: State): Boolean {
        // These rules duplicate the ones in LoseFocusNameIntent, so a change to either list must
        // be made in both places to keep save and focus-loss checks in agreement.
        val nameValidator =
            validator {
                +SingleAlphabetValidator
                +MinLengthValidator(FIELDS_MIN_LENGTH)
                +MaxLengthValidator(FIELDS_MAX_LENGTH)
                +LettersValidator
            }

        val validName = nameValidator.validate(state.nameState.text)
        // For example, a new contact whose number was never typed, or was cleared by a country
        // change, has a null _phoneNumber and fails. An existing contact passes this check
        // whatever the stored number is.
        val validPhone = !state.isNewContact || ((_phoneNumber?.isValid) ?: false)

        return validName && validPhone
    }

    /**
     * Results come back through ReceiveResultIntent. A CountryId result also clears the stored
     * phone number before it is processed.
     */
    sealed interface InputResult {
        data class PhoneNumber(
            val number: String,
        ) : InputResult

        data class CountryId(
            val id: String,
        ) : InputResult
    }

    companion object {
        /**
         * This sentinel id marks a contact that does not exist yet. It is used when the navigation
         * argument is absent.
         */
        const val NEW_CONTACT_ID = -1L
        const val UNIX_START_DATE = "1970-01-01"
        /**
         * The pattern has a four-digit year, two-digit month and two-digit day, separated by dots.
         */
        internal val dateFormatter: DateTimeFormatter = "yyyy.MM.dd".toFormatter()
        /**
         * This key must match the one the navigation side uses to put the contact id into
         * SavedStateHandle. Otherwise every screen opens in new-contact mode.
         */
        const val ARGUMENT_CONTACT_ID = "contact_id"
        /**
         * These length bounds are shared by the typing filter, the focus-loss check and the save
         * check for the name.
         */
        const val FIELDS_MIN_LENGTH = 2
        const val FIELDS_MAX_LENGTH = 32
    }
}
