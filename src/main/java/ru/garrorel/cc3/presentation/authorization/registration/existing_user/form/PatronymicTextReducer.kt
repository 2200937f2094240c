/*
 * Reducer applied when the patronymic text changes: stores the text, clears its error and
 * recomputes the confirm button's enabled flag.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class PatronymicTextReducer(
    private val text: String,
    private val viewModel: RegistrationFormViewModel
) : (State) -> State {

    override fun invoke(state: State): State {
        val newState = state.copy(
            patronymicState = state.patronymicState.copy(text = text, error = UiText.EMPTY)
        )
        // Validates newState so the flag reflects the text just entered.
        return newState.copy(
            isConfirmButtonEnable = viewModel.checkFieldsValidation(newState)
        )
    }
}
