/*
 * Holds immutable UI state for a contact details screen; every field has a default, so State()
 * starts with an empty contact, empty lists and the cover Loading.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val contact: ContactViewObject = ContactViewObject(),
    val labels: List<LabelViewObject> = emptyList(),
    val notes: List<NoteViewObject> = emptyList(),
    val coverState: CoverState? = CoverState.Loading
) {
    /**
     * The cover is either Loading or Error, and Error carries the Intent to send on retry.
     */
    interface CoverState {
        data object Loading : CoverState
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }

    data class LabelViewObject(val id: Long = 0, val label: String = "")
    data class NoteViewObject(val id: Long = 0, val interaction: String = "", val createdAt: String = "")

    /**
     * Email and phone are UiText, not String; labels holds Long values rather than LabelViewObject
     * instances.
     */
    data class ContactViewObject(
        val id: Long = 0,
        val fullName: String = "",
        val email: UiText = UiText.EMPTY,
        val phone: UiText = UiText.EMPTY,
        val birthday: String = "",
        val gender: String = "",
        val notes: String = "",
        val labels: List<Long> = emptyList(),
        val isActive: Boolean = true,
        val isTelegramEnable: Boolean = true,
        val isWhatsappEnable: Boolean = true,
        val isViberEnable: Boolean = true
    )
}
