/*
 * Runs the second registration step, where the user names a consultant by phone or member ID or
 * searches for one by country, city and communication languages. The init block registers the
 * initial State and one flow per Intent type with MviViewModel; each flow emits state reducers or
 * effects, and most of the logic sits in helper classes that receive this view model. Those
 * helpers share mutable fields: _phoneNumber is written on every phone edit and read by
 * isNextButtonEnabled, while _countryId and currentState are read when searchConsultant or
 * navigateNext is called. navigateNext also reads the first step's personal data from the
 * SavedStateHandle and turns it into the navigation effect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.lifecycle.SavedStateHandle
import com.github.dorvoria.drawable.Flags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.authorization.registration.GetConsultantByInputUseCase
import ru.garrorel.cc3.domain.base.entities.common.Consultant
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.base.usecases.GetCommunicationLanguagesAndLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByLocaleUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Construction fails with IllegalArgumentException from requireNotNull when the handle lacks the
 * country id or the city argument.
 */
@KoinViewModel
class RegistrationNewStep2ViewModel(
    handle: SavedStateHandle,
    internal val getPhoneMaskByLocaleUseCase: GetPhoneMaskByLocaleUseCase,
    private val getConsultantByInputUseCase: GetConsultantByInputUseCase,
    internal val getCommunicationLanguagesAndLocaleUseCase: GetCommunicationLanguagesAndLocaleUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Starts as an empty PhoneNumber and is replaced on every ChangePhoneNumberTextIntent. It is
     * internal so the helper classes can reach it through the view model.
     */
    internal var _phoneNumber: PhoneNumber = PhoneNumber()
    /**
     * It is read at call time by the address search and by navigateNext, so both always use its
     * latest value.
     */
    internal var _countryId: String = requireNotNull(handle[ARGUMENT_COUNTRY_ID])
    internal val _cityName: String = requireNotNull(handle[ARGUMENT_CITY])

    init {
        setup {
            // The screen starts from a default State until the first bind fills in the mask and
            // the languages.
            initialState = State()

            firstBindIntent {
                // zip pairs the first phone mask with the first languages result, so the state
                // updates only after both flows emit. It stops when either flow completes. The
                // city comes from the first step.
                flatMapConcat {
                    // The second element of the languages result is discarded, so only the
                    // language list reaches the state.
                    getPhoneMaskByLocaleUseCase()
                        .zip(getCommunicationLanguagesAndLocaleUseCase(_countryId)) { phoneMask, (languages, _) ->
                            state {
                                // Languages are set after the reducer runs, so every entry comes
                                // from toObject and starts unchecked.
                                CityErrorMaskReducer(this@RegistrationNewStep2ViewModel, phoneMask)(this).copy(
                                    languages = languages.map { language -> toObject(language) },
                                )
                            }
                        }
                }
            }

            intent<Intent.ReceiveResultIntent> {
                // Intents with a null result are dropped. The others go one at a time, in order,
                // to InputResultFlow.
                map { intent -> intent.result }
                    .filterNotNull()
                    .flatMapConcat { InputResultFlow(this@RegistrationNewStep2ViewModel)(it) }
            }

            intent<Intent.ClickItemConsultantIntent> {
                // With an own consultant the input fields are shown; without one the country,
                // city and languages to search by.
                flatMapConcat { ConsultantIntentHandler(this@RegistrationNewStep2ViewModel)(it) }
            }

            intent<Intent.ChangeCheckedPhoneNumberIntent> {
                // The button is computed from the new tab, not the stored one, because the state
                // has not been updated yet.
                map { intent -> state(ChangePhoneNumberState(intent, this@RegistrationNewStep2ViewModel)) }
            }

            intent<Intent.ClickButtonNextIntent> {
                // Searches are queued, so every click runs a full search in order. Once a
                // consultant is shown, Next goes on to the last step with its id.
                flatMapConcat(NextButtonHandler(this@RegistrationNewStep2ViewModel, handle))
            }

            intent<Intent.ClickKeyboardSearchIntent> {
                // This uses the same queued pattern as the Next button, with its own handler.
                flatMapConcat(KeyboardSearchHandler(this@RegistrationNewStep2ViewModel, handle))
            }

            intent<Intent.ChangeIdTextIntent> {
                map { intent -> state(IdTextChangeReducer(intent)) }
            }

            intent<Intent.ClickItemLanguageIntent> {
                // Example: with A checked and B unchecked, tapping A leaves no checked language,
                // so the button turns off even when the city is valid.
                map { intent ->
                    val newLanguages = currentState.languages.map { language ->
                        if (language.id == intent.id) {
                            // Only the item with the matching id flips, and the button is
                            // recomputed from the new list.
                            language.copy(isChecked = !language.isChecked)
                        } else {
                            language
                        }
                    }
                    state {
                        copy(
                            languages = newLanguages,
                            isNextButtonEnable = newLanguages.any { it.isChecked } && !cityState.isError
                        )
                    }
                }
            }

            intent<Intent.ClickButtonRefreshConsultantIntent> {
                // flatMapLatest cancels a search still running when refresh is tapped again,
                // unlike Next, which queues its searches.
                flatMapLatest { searchConsultant() }
            }

            intent<Intent.ClickButtonChangeConsultantIntent> {
                map { state(ShowInputsState) }
            }

            intent<Intent.ChangePhoneNumberTextIntent> {
                // The number is stored before map runs, so the button checks the new value.
                onEach { intent -> _phoneNumber = intent.phoneNumber }
                    .map { intent -> state(PhoneTextChangeReducer(intent)) }
            }

            // This and the navigation intents below only emit an effect and leave the state
            // unchanged.
            intent<Intent.ClickButtonCountryCodeIntent> {
                map { effect(NavigateToPhoneMasks) }
            }

            intent<Intent.ClickBlockGetCountryIntent> {
                map { effect(NavigateToCountriesChange) }
            }

            intent<Intent.ClickBlockGetCityIntent> {
                map { effect(NavigateToCitiesChange(this@RegistrationNewStep2ViewModel)) }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map { effect(NavigateBack) }
            }

            intent<Intent.ClickActionCloseIntent> {
                map { effect(NavigateOutOfRegistrationMapper) }
            }
        }
    }

    /**
     * The flag is looked up by the mask's country id. When Flags has no entry for it, the global
     * delivery drawable is used instead.
     */
    internal fun toCompoundMask(mask: PhoneNumberMask): CompoundMask = CompoundMask(
        flag = Flags.getOrNull(mask.countryId) ?: R.drawable.img_app_global_delivery,
        phoneCode = mask.countryCode,
        phoneMask = mask.numberPattern
    )

    /**
     * In ID mode the text must have exactly MEMBER_ID_MAX_COUNT characters: "123456" gives false
     * and "1234567" gives true. Phone mode relies only on the stored _phoneNumber's isValid.
     */
    internal fun isNextButtonEnabled(isPhone: Boolean): Boolean =
        if (isPhone) _phoneNumber.isValid else currentState.idTextFieldData.text.length == MEMBER_ID_MAX_COUNT

    /**
     * Every requireNotNull below throws IllegalArgumentException for a missing argument before the
     * flow is built. The returned flow emits one effect and no state change.
     */
    internal fun navigateNext(
        handle: SavedStateHandle,
        consultantId: String,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        val surname: String = requireNotNull(handle[ARGUMENT_SURNAME])
        val name: String = requireNotNull(handle[ARGUMENT_NAME])
        val patronymic: String = requireNotNull(handle[ARGUMENT_PATRONYMIC])
        val birthday: Long = requireNotNull(handle[ARGUMENT_BIRTHDAY])
        val phoneNumber: String = requireNotNull(handle[ARGUMENT_PHONE_NUMBER])
        val email: String = requireNotNull(handle[ARGUMENT_EMAIL])
        val gender: String = requireNotNull(handle[ARGUMENT_GENDER])
        // The city is taken from the current field text, so a city changed on this screen is what
        // gets sent.
        val city = currentState.cityState.text.toString()
        // Tells the next step whether the user chose an own consultant rather than a searched one.
        val autofit = currentState.hasConsultant
        // The code and the typed text are joined with no separator. Example: "+7" and "9001234567"
        // give "+79001234567".
        val registerPhone = with(currentState) { phoneNumberMask.phoneCode + phoneTextFieldData.text }

        return flowOf(
            effect {
                Effect.NavigateNextEffect(
                    surname = surname,
                    name = name,
                    patronymic = patronymic,
                    birthday = birthday,
                    phoneNumber = phoneNumber,
                    email = email,
                    gender = gender,
                    countryId = _countryId,
                    city = city,
                    consultantId = consultantId,
                    registerPhone = registerPhone,
                    autofit = autofit,
                )
            }
        )
    }

    internal fun searchConsultant(): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // The ids of the checked languages are collected up front, but only the address search
        // uses them.
        val languages = currentState.languages.filter { it.isChecked }.map { it.id }
        // The input is chosen case by case. An own consultant on the phone tab searches by the raw
        // phone text, on the ID tab by member ID, and with no own consultant by address.
        val input = when {
            currentState.hasConsultant && currentState.isPhoneSelected -> {
                GetConsultantByInputUseCase.Input.Phone(
                    data = currentState.phoneTextFieldData.text
                )
            }

            currentState.hasConsultant && !currentState.isPhoneSelected -> {
                // The text is parsed with toLong, which throws NumberFormatException if it is
                // empty or not numeric.
                GetConsultantByInputUseCase.Input.MemberId(
                    data = currentState.idTextFieldData.text.toLong()
                )
            }

            else -> {
                GetConsultantByInputUseCase.Input.Address(
                    countryId = _countryId,
                    city = currentState.cityState.text.toString(),
                    languages = languages
                )
            }
        }
        // Cover shown once loading is over: none when searching an own consultant
        val coverState = if (currentState.hasConsultant) null else State.CoverState.Search

        // Each consultant emitted replaces the shown consultant and sets the cover chosen above.
        return getConsultantByInputUseCase(input)
            .map { consultant ->
                state { copy(consultant = toObject(consultant), coverState = coverState) }
            }
            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
            .indicateLoading {
                // While loading, the cover is Loading. When loading ends it goes back to
                // coverState, which is null for an own consultant and Search otherwise.
                toggle { isLoading ->
                    state {
                        copy(coverState = if (isLoading) State.CoverState.Loading else coverState)
                    }
                }
                error {
                    state {
                        // For an own consultant, the error is shown on the field of the selected
                        // tab and cleared on the other one. Example: on the phone tab the phone
                        // field gets the title and isError, while the ID field is emptied and
                        // isError is false.
                        if (currentState.hasConsultant) {
                            val consultantErrorText =
                                UiText(R.string.registration_step2_consultant_error_title)
                            val emptyErrorText = UiText.EMPTY

                            copy(
                                idTextFieldData = idTextFieldData.copy(
                                    supportingText = if (isPhoneSelected) {
                                        emptyErrorText
                                    } else {
                                        consultantErrorText
                                    },
                                    isError = !isPhoneSelected
                                ),
                                phoneTextFieldData = phoneTextFieldData.copy(
                                    supportingText = if (isPhoneSelected) {
                                        consultantErrorText
                                    } else {
                                        emptyErrorText
                                    },
                                    isError = isPhoneSelected
                                ),
                                coverState = State.CoverState.Inputs
                            )
                        } else {
                            // When an address search fails, the consultant is dropped, the phone
                            // tab is selected again and the search cover returns.
                            copy(
                                consultant = null,
                                isPhoneSelected = true,
                                coverState = State.CoverState.Search
                            )
                        }
                    }
                }
            }
    }

    companion object {
        /**
         * These keys hold the first step's data. navigateNext requires each of them.
         */
        const val ARGUMENT_SURNAME: String = "surname"
        const val ARGUMENT_NAME: String = "name"
        const val ARGUMENT_PATRONYMIC: String = "patronymic"
        const val ARGUMENT_BIRTHDAY: String = "birthday"
        const val ARGUMENT_PHONE_NUMBER: String = "phone_number"
        const val ARGUMENT_EMAIL: String = "email"
        const val ARGUMENT_GENDER: String = "gender"

        /**
         * These keys are read when the view model is constructed.
         */
        const val ARGUMENT_COUNTRY_ID: String = "country_id"
        const val ARGUMENT_CITY: String = "city"

        /**
         * isNextButtonEnabled requires the member ID to have exactly this length.
         */
        internal const val MEMBER_ID_MAX_COUNT: Int = 7
    }

    internal fun toObject(consultant: Consultant): State.ConsultantViewObject {
        // The numeric consultant id is turned into text with toString for display.
        return State.ConsultantViewObject(avatar = consultant.avatar, id = consultant.id.toString(), name = consultant.name)
    }

    internal fun toObject(language: Language): State.CommunicationLanguageViewObject {
        // Languages always start unchecked, and the user toggles them through ClickItemLanguageIntent.
        return State.CommunicationLanguageViewObject(id = language.id, name = language.name, isChecked = false)
    }

    /**
     * Carries two kinds of result: a country id, and a city with both an id and a name.
     */
    sealed interface InputResult {

        data class CountryId(val id: String) : InputResult

        data class Cities(val id: String, val name: String) : InputResult
    }
}
