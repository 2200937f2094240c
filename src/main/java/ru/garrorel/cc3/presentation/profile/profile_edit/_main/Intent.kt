/*
 * Lists every action the profile-edit screen can send: first binding, back navigation, a returned
 * input result, edits to name and messenger fields, taps on editable blocks, saving, photo capture
 * or choice, and dialog dismissal. Because the class is sealed, a `when` over Intent can be
 * exhaustive, so a new subtype forces each such handler to cover it.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import android.net.Uri

sealed class Intent
{
    data object FirstBindIntent: Intent()

    data object ClickBackAppBarIntent: Intent()

    // The result is nullable, so handlers must also accept a return that carries no InputResult.
    data class ReceiveResultIntent(val result: ProfileEditViewModel.InputResult?): Intent()

    data class ChangeTextNameIntent(val text: String): Intent()
    data class ChangeTextSurnameIntent(val text: String): Intent()
    data class ChangeTextPatronymicIntent(val text: String): Intent()
    data class ChangeTextEmailIntent(val text: String): Intent()
    data class ChangeTextWhatsappIntent(val text: String): Intent()
    // Checkbox intents carry the new checked state rather than a toggle, so delivering one twice
    // leaves the same value.
    data class ChangeCheckedIsWhatsAppActiveIntent(val isChecked: Boolean): Intent()
    data class ChangeTextViberIntent(val text: String): Intent()
    data class ChangeCheckedIsViberActiveIntent(val isChecked: Boolean): Intent()
    data class ChangeTextTelegramIntent(val text: String): Intent()
    data class ChangeCheckedIsTelegramActiveIntent(val isChecked: Boolean): Intent()

    data object ClickBlockAddressIntent: Intent()
    data object ClickBlockPhoneIntent: Intent()
    data object ClickBlockEmailIntent: Intent()
    data object ClickBlockCommunicationLanguageIntent: Intent()
    data object ClickBlockConsultationLanguageIntent: Intent()

    data object ClickButtonSaveIntent: Intent()

    data object ClickButtonOpenCameraIntent: Intent()
    data object ClickButtonSelectPhotoIntent: Intent()

    data class PickImageIntent(val uri: Uri): Intent()

    data object DismissDialogSizeIntent: Intent()
    data object DismissDialogSelectPhotoIntent: Intent()
    data object ClickButtonRemoveAvatarIntent: Intent()
    data object ClickButtonChangePhotoIntent: Intent()

    // This is nested here but extends Effect, not Intent, so it is not one of the Intent cases.
    data object RestartAppEffect: Effect()
}
