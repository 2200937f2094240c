package ru.garrorel.cc3.presentation.profile.profile_edit._main

import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

import org.koin.android.annotation.KoinViewModel

import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.profile.edit.CheckAndUploadAvatarUseCase
import ru.garrorel.cc3.domain.profile.edit.RemoveAvatarUseCase
import ru.garrorel.cc3.domain.profile.edit.UpdateProfileUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.getDisplayName
import ru.garrorel.cc3.presentation.base.utils.UiText

@KoinViewModel
class ProfileEditViewModel(
    fetchProfileUseCase: FetchProfileUseCase,
    checkAndUploadAvatarUseCase: CheckAndUploadAvatarUseCase,
    updateProfileUseCase: UpdateProfileUseCase,
    removeAvatarUseCase: RemoveAvatarUseCase,
    getLocaleUseCase: GetLocaleUseCase,
) : MviViewModel<Intent, Effect, State>() {

    sealed interface InputResult {
        data class ConsultationLanguages(val languageIds: List<String>) : InputResult

        data class CommunicationLanguage(val languageId: String) : InputResult

        data class Address(val address: String, val reason: String) : InputResult

        data class Email(val email: String) : InputResult

        data class PhoneNumber(val number: String) : InputResult
    }

    /**
     * Every handler maps to a Pair of a state reducer and a list of effect builders; a handler
     * with nothing to show keeps the state as is and returns an empty list.
     */
    init {
        setup {
            setInitialState(State())

            // Loads the profile once and keeps the raw entity for later edits
            firstBindIntent {
                // Each emission of the fetch replaces the whole view profile, so any field edits
                // made before a later emission are dropped.
                flatMapConcat {
                    fetchProfileUseCase()
                }.onEach { profile ->
                    _profile = profile
                }.map { profile ->
                    Pair(
                        { state: State -> state.copy(loading = false, profile = profile.toObject()) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            intent<Intent.NavigateToBack> {
                map {
                    Pair({ state: State -> state }, listOf({ _: State -> Effect.NavigateToBack }))
                }
            }

            intent<Intent.NavigateToEditField> {
                map { intent ->
                    Pair(
                        { state: State -> state },
                        listOf({ _: State -> Effect.NavigateToEditField(intent.intentField) })
                    )
                }
            }

            // The file name is the prefix plus the profile id, e.g. id 42 gives "cc_avatar_42",
            // and the picker only offers the listed image MIME types.
            intent<Intent.PickAvatar> {
                map {
                    Pair(
                        { state: State -> state },
                        listOf({ _: State -> Effect.SelectAvatar(IMAGE_AVATAR_NAME + _profile.id, PICK_IMAGE_INPUT) })
                    )
                }
            }

            intent<Intent.RemoveAvatarClick> {
                map {
                    Pair({ state: State -> state }, listOf({ _: State -> Effect.ShowRemoveAvatarDialog }))
                }
            }

            // The avatar is cleared to an empty string only after the removal flow emits, and only
            // if a profile is loaded.
            intent<Intent.RemoveAvatar> {
                flatMapConcat {
                    removeAvatarUseCase().map {
                        Pair(
                            { state: State -> state.copy(profile = state.profile?.copy(avatar = "")) },
                            emptyList<(State) -> Effect>()
                        )
                    }
                }
            }

            intent<Intent.UploadingStarted> {
                map {
                    Pair({ state: State -> state.copy(uploading = true) }, emptyList<(State) -> Effect>())
                }
            }

            // uploading was set to true by UploadingStarted and is cleared only when the upload
            // flow emits. If it ends without emitting, the flag stays true.
            intent<Intent.UploadAvatar> {
                flatMapConcat { intent ->
                    checkAndUploadAvatarUseCase(intent.imageName, intent.avatarBytes).map { avatar ->
                        Pair(
                            { state: State ->
                                state.copy(uploading = false, profile = state.profile?.copy(avatar = avatar))
                            },
                            emptyList<(State) -> Effect>()
                        )
                    }
                }
            }

            // This and the other field edits do nothing while state.profile is null, which holds
            // until the first load finishes.
            intent<Intent.SurnameChanged> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(surname = intent.surname)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            intent<Intent.NameChanged> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(name = intent.name)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            intent<Intent.PatronymicChanged> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(patronymic = intent.patronymic)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            // The date is kept as text in the same dd.MM.yyyy format used by toObject, e.g. 5
            // March 1990 becomes "05.03.1990".
            intent<Intent.BirthdayChanged> {
                map { intent ->
                    Pair(
                        { state: State ->
                            state.copy(profile = state.profile?.copy(birthDay = intent.birthday.format(dateFormatter)))
                        },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            intent<Intent.TelegramChanged> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(telegram = intent.telegram)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            intent<Intent.WhatsappChanged> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(whatsapp = intent.whatsapp)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            intent<Intent.ViberChanged> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(viber = intent.viber)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            // The toggles start from whether the matching handle is non-empty, but after that they
            // change on their own without touching the text.
            intent<Intent.TelegramToggled> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(hasTelegram = intent.enabled)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            intent<Intent.WhatsappToggled> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(hasWhatsapp = intent.enabled)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            intent<Intent.ViberToggled> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(hasViber = intent.enabled)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            intent<Intent.IinChanged> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(iin = intent.iin)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            // A null country emits nothing, so neither the state nor the effects change.
            intent<Intent.CountrySelected> {
                transform { intent ->
                    intent.country?.let { country ->
                        emit(Pair({ state: State -> state }, listOf({ _: State -> Effect.DisplayCountry(country) })))
                    }
                }
            }

            // A null city emits nothing, the same as a null country.
            intent<Intent.CitySelected> {
                transform { intent ->
                    intent.city?.let { city ->
                        emit(Pair({ state: State -> state }, listOf({ _: State -> Effect.DisplayCity(city) })))
                    }
                }
            }

            intent<Intent.FetchCountryInfo> {
                map { intent ->
                    Pair(
                        { state: State -> state },
                        listOf({ _: State -> Effect.FetchCountryInfo(intent.countryId) })
                    )
                }
            }

            intent<Intent.PhoneNumberChanged> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(phoneNumber = intent.number)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            intent<Intent.EmailChanged> {
                map { intent ->
                    Pair(
                        { state: State -> state.copy(profile = state.profile?.copy(email = intent.email)) },
                        emptyList<(State) -> Effect>()
                    )
                }
            }

            // A null inputResult is dropped. The locale value is not used, and the state is
            // updated once for each locale emission.
            intent<Intent.InputReceived> {
                mapNotNull { it.inputResult }.flatMapConcat { inputResult ->
                    getLocaleUseCase().map { _ ->
                        Pair(
                            { state: State -> state.copy(inputResult = inputResult) },
                            emptyList<(State) -> Effect>()
                        )
                    }
                }
            }

            // ShowSuccess and the cleared uploading flag come once per emission of the update
            // flow. Nothing happens if it completes without emitting.
            intent<Intent.EditProfile> {
                flatMapConcat { intent ->
                    updateProfileUseCase(intent.type, intent.request).map {
                        Pair(
                            { state: State -> state.copy(uploading = false) },
                            listOf({ _: State -> Effect.ShowSuccess })
                        )
                    }
                }
            }
        }
    }

    /**
     * The placeholder is the first letter of the surname and the first of the name, e.g. "ivanov"
     * and "petr" give "IP". An empty part adds no letter, and Locale.ROOT keeps the casing the
     * same on every device locale. A missing birthday shows as "".
     */
    fun Profile.toObject() = State.ProfileViewObject(
        id = id.toString(),
        avatar = avatar,
        surname = surname,
        name = name,
        patronymic = patronymic,
        rank = UiText.orEmpty(rank?.getDisplayName()),
        communicationLanguage = communicationLanguage?.name.orEmpty(),
        consultationLanguages = consultationLanguages.joinToString(", ") { it.name },
        birthDay = birthday?.format(dateFormatter) ?: "",
        address = address,
        location = UiText(
            ru.garrorel.cc3.presentation.resources.R.string.app_country_city_format,
            country.name,
            city
        ),
        avatarPlaceholder = "${surname.take(1)}${name.take(1)}".uppercase(Locale.ROOT).trim(),
        email = email,
        telegram = telegram,
        whatsapp = whatsapp,
        viber = viber,
        hasTelegram = telegram.isNotEmpty(),
        hasWhatsapp = whatsapp.isNotEmpty(),
        hasViber = viber.isNotEmpty(),
        phoneNumber = phoneNumber,
        iin = iin
    )

    /**
     * Set only when the profile load emits. PickAvatar reads its id, so a PickAvatar handled
     * before the first load throws UninitializedPropertyAccessException.
     */
    lateinit var _profile: Profile

    companion object {
        const val NO_ADDRESS_CHANGE_REASON = "address not changed"
        private const val IMAGE_AVATAR_NAME = "cc_avatar_"

        /**
         * One shared formatter makes sure loaded and edited birthdays use the same pattern.
         */
        private val dateFormatter: DateTimeFormatter = "dd.MM.yyyy".toFormatter()

        val PICK_IMAGE_INPUT = listOf(
            "image/jpeg",
            "image/png",
            "image/x-png",
            "image/gif"
        )
    }
}
