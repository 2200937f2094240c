/*
 * Defines the closed set of events the contact edit screen can emit: events without a payload are
 * singleton objects, and events carrying typed text, a phone number, a toggle state, a date or a
 * returned result are data classes.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber

/**
 * Because the class is sealed, every subtype is declared here, so a when over Intent can be
 * exhaustive without an else branch.
 */
sealed class Intent {
    data object ClickBackAppBarIntent : Intent()
    data object ClickButtonConfirmIntent : Intent()
    data object FirstBindIntent : Intent()
    /**
     * The result is nullable, so any handler must cover receiving no result at all.
     */
    data class ReceiveResultIntent(val result: ContactEditViewModel.InputResult?) : Intent()
    data object ClickButtonPhoneIntent : Intent()
    data object ClickButtonCountryCodeIntent : Intent()
    data class ChangeTextNameIntent(val text: String) : Intent()
    data object KeyboardActionDoneIntent : Intent()
    data object LoseFocusNameIntent : Intent()
    data class ChangeTextSurnameIntent(val text: String) : Intent()
    data class ChangeTextPatronymicIntent(val text: String) : Intent()
    data class ChangeTextEmailIntent(val text: String) : Intent()
    data class ChangeTextPhoneNumberIntent(val phoneNumber: PhoneNumber) : Intent()
    data object LoseFocusPhoneNumberIntent : Intent()
    data class ChangeCheckedIsWhatsAppActiveIntent(val isChecked: Boolean) : Intent()
    data class ChangeTextWhatsAppIntent(val text: String) : Intent()
    data class ChangeCheckedIsViberActiveIntent(val isChecked: Boolean) : Intent()
    data class ChangeTextViberIntent(val text: String) : Intent()
    data class ChangeCheckedIsTelegramActiveIntent(val isChecked: Boolean) : Intent()
    data class ChangeTextTelegramIntent(val text: String) : Intent()
    /**
     * The confirmed date arrives as a plain Long, and this type does not fix its unit.
     */
    data class ClickButtonConfirmDateIntent(val long: Long) : Intent()
    data class ClickButtonCalendarIsActiveIntent(val boolean: Boolean) : Intent()
    data class ClickButtonGenderIntent(val text: String) : Intent()
}
