/*
 * Immutable snapshot of the first registration step: each input's text and error, the phone mask
 * and hint, the gender choices, the date dialog, the next-button flag and an optional cover. Being
 * a data class, it is changed by copy, which builds a new State instead of mutating fields.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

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
    val phoneNumberHint: UiText = UiText.EMPTY,
    val birthdayState: TextFieldState = TextFieldState(),
    val cityState: TextErrorState = TextErrorState(),
    val countryState: TextErrorState = TextErrorState(),
    val genders: List<GenderViewObject> = emptyList(),
    val dateDialogState: DateDialogState = DateDialogState(),
    val isNextButtonEnable: Boolean = false,
    val coverState: CoverState? = null,
) {

    /**
     * A field starts with empty text and UiText.EMPTY as its error, so "no error" is an empty
     * value rather than null.
     */
    data class TextFieldState(
        val text: String = "",
        val error: UiText = UiText.EMPTY,
    )

    /**
     * State.coverState holds at most one of these, and null there means neither loading nor error.
     */
    sealed interface CoverState {

        data object Loading : CoverState

        /**
         * Error carries the Intent to send again on retry, next to the error data it shows.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState
    }

    /**
     * The dialog starts hidden with millis at 0L, and the visibility and the selected time travel
     * together.
     */
    data class DateDialogState(
        val isVisible: Boolean = false,
        val millis: Long = 0L,
    )

    data class GenderViewObject(
        val gender: Gender,
        val isChecked: Boolean,
    )
}
