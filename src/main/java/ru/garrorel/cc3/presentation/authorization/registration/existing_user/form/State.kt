/*
 * Holds the whole screen state of the existing-user registration form as immutable data classes.
 * Every property has a default, so State() is the blank initial form and each update is a copy.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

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
    val isConfirmButtonEnable: Boolean = false,
    val consultant: ConsultantViewObject = ConsultantViewObject("", "", "", ""),
    val coverState: CoverState? = null,
) {

    /**
     * A null coverState means neither variant is active. Error pairs the error data with the
     * Intent to send again on retry.
     */
    sealed interface CoverState {
        data object Loading : CoverState
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }

    /**
     * Keeps a field's text and its error together, so one copy updates both.
     */
    data class TextFieldState(
        val text: String = "",
        val error: UiText = UiText.EMPTY
    )

    data class DateDialogState(
        val isVisible: Boolean = false,
        val millis: Long = 0,
    )

    /**
     * Each gender carries its own checked flag, so the list holds selection as well as options.
     */
    data class GenderViewObject(
        val gender: Gender,
        val isChecked: Boolean,
    )

    data class ConsultantViewObject(
        val avatar: String,
        val id: String,
        val name: String,
        val surname: String,
    )
}
