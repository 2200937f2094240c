/*
 * Holds the contact-editing screen as one immutable data class; the nested types model the
 * editable contact, the text and error of each text field, and a cover state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * With every default applied, the screen starts as a blank contact with the accept button
 * disabled, each messenger inactive, and the cover set to Loading.
 */
data class State(
    val contact: ContactViewObject = ContactViewObject(),

    val phoneNumberMask: CompoundMask = CompoundMask(),

    val title: UiText = UiText.EMPTY,

    val isNewContact: Boolean = false,
    val isCalendarShow: Boolean = false,

    val isTelegramActive: Boolean = false,
    val isWhatsAppActive: Boolean = false,
    val isViberActive: Boolean = false,

    val isAcceptButtonEnable: Boolean = false,

    val nameErrorText: UiText = UiText.EMPTY,

    val nameState: TextFieldState = TextFieldState(),
    val phoneNumberState: TextFieldState = TextFieldState(),

    val coverState: CoverState? = CoverState.Loading
) {

    interface CoverState {

        data object Loading : CoverState

        /**
         * Pairs ErrorData with an Intent value.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState

    }

    /**
     * Defaults give id 0, empty strings and no labels; it has no name field, while nameState
     * carries a text with its error.
     */
    data class ContactViewObject(
        val id: Long = 0,
        val surname: String = "",
        val patronymic: String = "",
        val email: String = "",
        val phone: String = "",
        val birthday: String = "",
        val gender: String = "",
        val telegram: String = "",
        val whatsApp: String = "",
        val viber: String = "",
        val notes: String = "",
        val labels: List<Long> = listOf(),
    )

    /**
     * Keeps a field's text next to its error, both empty by default.
     */
    data class TextFieldState(
        val text: String = "",
        val error: UiText = UiText.EMPTY,
    )

}
