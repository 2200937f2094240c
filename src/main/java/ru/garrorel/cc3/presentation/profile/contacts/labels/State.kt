/*
 * Holds the immutable state of a screen showing one contact and a list of labels, where each label
 * carries its own selection flag. Every field has a default, so State() alone is a valid starting
 * value.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * With the defaults, coverState starts as Loading, while the Boolean flags all start false.
 */
data class State(
    val contact: ContactViewObject = ContactViewObject(),
    val labels: List<LabelViewObject> = listOf(),
    val label: LabelViewObject = LabelViewObject(),
    val supportingText: UiText = UiText.EMPTY,
    val isError: Boolean = false,
    val saveButtonIsActive: Boolean = false,
    val bottomSheetIsActive: Boolean = false,
    val isSubmitted: Boolean = false,
    val coverState: CoverState? = CoverState.Loading,
) {
    data class LabelViewObject(
        val id: Long = 0,
        val label: String = "",
        val isSelected: Boolean = false,
    )

    /**
     * The labels field holds Long ids, the same type as LabelViewObject.id. Unlike the other
     * flags, isActive defaults to true.
     */
    data class ContactViewObject(
        val id: Long = 0,
        val surname: String = "",
        val name: String = "",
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
        val isActive: Boolean = true,
    )

    /**
     * Besides Loading and Error, coverState may also be null because the field is nullable.
     */
    sealed interface CoverState {
        data object Loading : CoverState
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }
}
