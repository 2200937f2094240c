/*
 * Reducer for phone number edits: it shows the number's text and clears any error and supporting
 * text.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.ui.text.input.ImeAction
import ru.garrorel.cc3.presentation.base.utils.UiText

class PhoneTextChangeReducer(
    private val intent: Intent.ChangePhoneNumberTextIntent
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            phoneTextFieldData = state.phoneTextFieldData.copy(
                text = intent.phoneNumber.number,
                supportingText = UiText.EMPTY,
                isError = false
            ),
            isNextButtonEnable = intent.phoneNumber.isValid,
            imeAction = if (intent.phoneNumber.isValid) ImeAction.Search else ImeAction.None
        )
    }
}
