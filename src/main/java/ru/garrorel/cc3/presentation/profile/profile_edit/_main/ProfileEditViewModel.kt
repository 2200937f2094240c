/*
 * Backs the profile editing screen in an MVI setup: on first bind it fetches the profile once,
 * keeps the raw entity in _profile and puts a display copy built by toObject into state. Text and
 * switch intents each copy one value into that display copy. Block clicks, photo actions, input
 * results and saving are passed to helper flows and handlers, which receive this ViewModel so they
 * can reach _profile and state. Any intent that runs a flow per item uses flatMapConcat, so a
 * second tap waits until the first flow finishes.
 */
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

/**
 * The use cases are constructor parameters only, not properties, so they can be reached only
 * inside setup, where they are passed on to the handlers.
 */
@KoinViewModel
class ProfileEditViewModel(
    fetchProfileUseCase: FetchProfileUseCase,
    checkAndUploadAvatarUseCase: CheckAndUploadAvatarUseCase,
    updateProfileUseCase: UpdateProfileUseCase,
    removeAvatarUseCase: RemoveAvatarUseCase,
    getLocaleUseCase: GetLocaleUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Values that come back through ReceiveResultIntent. InputResultHandler turns each one into
     * flow output, with getLocaleUseCase available to it.
     */
    sealed interface InputResult {
        data class ConsultationLanguages(val languageIds: List<String>) : InputResult

        data class CommunicationLanguage(val languageId: String) : InputResult

        /**
         * Besides the new text, an address result carries a reason string; the companion defines
         * NO_ADDRESS_CHANGE_REASON as one such value.
         */
        data class Address(val address: String, val reason: String) : InputResult

        data class Email(val email: String) : InputResult

        data class PhoneNumber(val number: String) : InputResult
    }

    init {
        setup {
            // Until the fetch emits, the screen shows the default State.
            initialState = State()

            // Loads the profile once and keeps the raw entity for later edits
            firstBindIntent {
                // onEach runs before map, so _profile is already set when the state with the new
                // view object goes out; handlers that read _profile never see an older entity than
                // the one on screen.
                flatMapConcat {
                    fetchProfileUseCase(false)
                }.onEach { profile ->
                    _profile = profile
                }.map { profile ->
                    state { copy(profile = toObject(profile)) }
                }
            }

            // Back only sends a one-off navigation effect and leaves state unchanged.
            intent<Intent.ClickBackAppBarIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }

            // A null result is dropped; the others come back from the address, e-mail, phone and
            // language screens.
            intent<Intent.ReceiveResultIntent> {
                // flatMapConcat makes each result's flow finish before the next result is handled.
                mapNotNull { it.result }.flatMapConcat(InputResultHandler(this@ProfileEditViewModel, getLocaleUseCase))
            }

            // Each block click gets the whole intent flow and this ViewModel, and the helper
            // decides what to emit.
            intent<Intent.ClickBlockAddressIntent> {
                ClickBlockAddressFlow(this, this@ProfileEditViewModel)
            }

            intent<Intent.ClickBlockPhoneIntent> {
                ClickBlockPhoneFlow(this, this@ProfileEditViewModel)
            }

            intent<Intent.ClickBlockEmailIntent> {
                ClickBlockEmailFlow(this, this@ProfileEditViewModel)
            }

            intent<Intent.ClickBlockCommunicationLanguageIntent> {
                // A new effect object is built on every click, so it reflects the ViewModel as it
                // is at that moment.
                map { effect(ProfileEditViewModelCommunicationLanguageEffect(this@ProfileEditViewModel)) }
            }

            intent<Intent.ClickBlockConsultationLanguageIntent> {
                // A new collector is made for each click; transform passes on whatever it emits,
                // which may be zero, one or more values.
                transform { ProfileEditViewModelClickBlockConsultationLanguageCollector(this, this@ProfileEditViewModel).emit(it) }
            }

            // The camera file name and the picker's image MIME types come from the effects.
            intent<Intent.ClickButtonChangePhotoIntent> {
                ProfileEditViewModelChangePhotoFlow(this, this@ProfileEditViewModel)
            }

            intent<Intent.ClickButtonOpenCameraIntent> {
                OpenCameraIntentFlow(this, this@ProfileEditViewModel)
            }

            intent<Intent.ClickButtonSelectPhotoIntent> {
                SelectPhotoIntentFlow(this, this@ProfileEditViewModel)
            }

            intent<Intent.DismissDialogSelectPhotoIntent> {
                DismissSelectPhotoIntentFlow(this, this@ProfileEditViewModel)
            }

            intent<Intent.DismissDialogSizeIntent> {
                DismissSizeIntentFlow(this, this@ProfileEditViewModel)
            }

            // The avatar is checked and uploaded right after it is picked or taken.
            intent<Intent.PickImageIntent> {
                // Picks are handled one at a time: a new image waits until the previous check and
                // upload flow completes.
                flatMapConcat { intent ->
                    PickImageAvatarHandler(checkAndUploadAvatarUseCase, this@ProfileEditViewModel)(intent)
                }
            }

            // The avatar is cleared to an empty string only after the removal flow emits.
            intent<Intent.ClickButtonRemoveAvatarIntent> {
                flatMapConcat { intent ->
                    RemoveAvatarIntentHandler(removeAvatarUseCase, this@ProfileEditViewModel)(intent)
                }
            }

            // Edits change only the view object in state; _profile still holds the entity as it
            // was loaded.
            intent<Intent.ChangeTextSurnameIntent> {
                map { intent -> state { copy(profile = profile.copy(surname = intent.text)) } }
            }

            intent<Intent.ChangeTextNameIntent> {
                map { intent -> state { copy(profile = profile.copy(name = intent.text)) } }
            }

            intent<Intent.ChangeTextPatronymicIntent> {
                map { intent -> state { copy(profile = profile.copy(patronymic = intent.text)) } }
            }

            intent<Intent.ChangeTextEmailIntent> {
                map { intent -> state { copy(profile = profile.copy(email = intent.text)) } }
            }

            intent<Intent.ChangeTextTelegramIntent> {
                map { intent -> state { copy(profile = profile.copy(telegram = intent.text)) } }
            }

            intent<Intent.ChangeTextWhatsappIntent> {
                map { intent -> state { copy(profile = profile.copy(whatsapp = intent.text)) } }
            }

            intent<Intent.ChangeTextViberIntent> {
                map { intent -> state { copy(profile = profile.copy(viber = intent.text)) } }
            }

            // A switch sets its flag on its own and leaves the handle text as it is; toObject sets
            // each flag at load time from whether its handle is non-empty.
            intent<Intent.ChangeCheckedIsTelegramActiveIntent> {
                map { intent -> state { copy(profile = profile.copy(isTelegramActive = intent.isChecked)) } }
            }

            intent<Intent.ChangeCheckedIsWhatsAppActiveIntent> {
                map { intent -> state { copy(profile = profile.copy(isWhatsAppActive = intent.isChecked)) } }
            }

            intent<Intent.ChangeCheckedIsViberActiveIntent> {
                map { intent -> state { copy(profile = profile.copy(isViberActive = intent.isChecked)) } }
            }

            // The edited profile goes out with PUT v1/account; the screen closes once it is saved.
            intent<Intent.ClickButtonSaveIntent> {
                // Repeated save taps are queued by flatMapConcat rather than run in parallel.
                flatMapConcat(ProfileEditSaveIntentHandler(this@ProfileEditViewModel, updateProfileUseCase))
            }
        }
    }

    /**
     * Maps the domain profile to display strings. Missing values become empty strings: a null
     * birthday gives "" and an empty language list gives "", while ["English", "Russian"] gives
     * "English, Russian". The placeholder takes the first letter of surname and name, so "ivanov"
     * and "petr" give "IP", and empty names give "". Locale.ROOT keeps the uppercasing the same on
     * every device locale.
     */
    fun toObject(profile: Profile) = with(profile) { State.ProfileViewObject(
        id = id.toString(),
        avatar = avatar,
        surname = surname,
        name = name,
        patronymic = patronymic,
        rank = UiText.orEmpty(rank?.getDisplayName()),
        communicationLanguage = communicationLanguage?.name.orEmpty(),
        consultationLanguages = consultationLanguages.joinToString(", ") { it.name },
        birthday = birthday?.format(dateFormatter) ?: "",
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
        isTelegramActive = telegram.isNotEmpty(),
        isWhatsAppActive = whatsapp.isNotEmpty(),
        isViberActive = viber.isNotEmpty(),
        phoneNumber = phoneNumber,
        iin = iin
    ) }

    /**
     * Set only when the profile load emits; null until then, so saving before the first load
     * sends nothing.
     */
    internal var _profile: Profile? = null

    /**
     * Values shared by every instance of this ViewModel.
     */
    companion object {
        const val NO_ADDRESS_CHANGE_REASON = "address not changed"
        private const val IMAGE_AVATAR_NAME = "cc_avatar_"

        /**
         * Formats as two-digit day, two-digit month and four-digit year joined by dots.
         * DateTimeFormatter is immutable, so one instance serves all conversions.
         */
        private val dateFormatter: DateTimeFormatter = "dd.MM.yyyy".toFormatter()

        /**
         * The image types that can be chosen from the picker: JPEG, PNG under both its standard
         * and x- MIME names, and GIF. Any type not listed here, such as WebP, is not offered.
         */
        val PICK_IMAGE_INPUT = listOf(
            "image/jpeg",
            "image/png",
            "image/x-png",
            "image/gif"
        )
    }
}
