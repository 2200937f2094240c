/*
 * Reducer for member-ID edits: it stores the new text and clears any error and supporting text.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.ui.text.input.ImeAction
import ru.garrorel.cc3.presentation.base.utils.UiText

class IdTextChangeReducer(
    private val intent: Intent.ChangeIdTextIntent
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            idTextFieldData = state.idTextFieldData.copy(
                text = intent.text,
                supportingText = UiText.EMPTY,
                isError = false
            ),
            isNextButtonEnable = intent.text.length == RegistrationNewStep2ViewModel.MEMBER_ID_MAX_COUNT,
            imeAction = if (intent.text.length == RegistrationNewStep2ViewModel.MEMBER_ID_MAX_COUNT) ImeAction.Search else ImeAction.None
        )
    }
}
