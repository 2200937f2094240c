/*
 * Holds the immutable UI state for the first step of referral user registration: text fields with
 * their errors, the phone mask, city and country, gender options, the date dialog, the next-button
 * and dialog flags, consultant details and an optional cover. Every property has a default, so
 * State() is a blank form with the next button disabled and no cover. It is a data class, so
 * changes can be made with copy.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val surnameState: TextFieldState = TextFieldState(),
    val nameState: TextFieldState = TextFieldState(),
    val patronymicState: TextFieldState = TextFieldState(),
    val emailState: TextFieldState = TextFieldState(),
    val phoneNumberState: TextFieldState = TextFieldState(),
    val phoneNumberMask: CompoundMask = CompoundMask(),
    val birthdayState: TextFieldState = TextFieldState(),
    val cityState: TextErrorState = TextErrorState(),
    val countryState: TextErrorState = TextErrorState(),
    val genders: List<GenderViewObject> = listOf(),
    val dateDialogState: DateDialogState = DateDialogState(),
    val isNextButtonEnable: Boolean = false,
    val isDialogVisible: Boolean = false,
    val consultant: ConsultantViewObject = ConsultantViewObject(
        avatar = "",
        id = "",
        name = "",
    ),
    val coverState: CoverState? = null,
) {
    /**
     * A null coverState means no cover. Otherwise it is Loading, or Error, which pairs the error
     * data with the Intent kept for a retry.
     */
    sealed interface CoverState {
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState
        data object Loading : CoverState
    }

    /**
     * A new field starts with empty text and UiText.EMPTY as its error.
     */
    data class TextFieldState(
        val text: String = "",
        val error: UiText = UiText.EMPTY,
    )

    data class GenderViewObject(
        val gender: Gender,
        val isChecked: Boolean,
    )

    /**
     * By default the dialog is hidden and millis is 0L.
     */
    data class DateDialogState(
        val isVisible: Boolean = false,
        val millis: Long = 0L,
    )

    data class ConsultantViewObject(
        val avatar: String,
        val id: String,
        val name: String,
    )
}
