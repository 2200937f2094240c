/*
 * Reducer for email edits: saves the text, clears the email error and recomputes button
 * availability.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import ru.garrorel.cc3.presentation.base.utils.UiText

class ChangeEmailState(
    private val intent: Intent.ChangeTextEmailIntent,
    private val model: PasswordRecoveryViewModel
) : (State) -> State {

    override fun invoke(state: State): State {
        val updated = state.copy(
            emailText = intent.text,
            emailErrorText = UiText.EMPTY,
        )
        // Uses the updated copy, so the new text is what gets validated.
        return updated.copy(isButtonEnable = model.checkFieldsValidation(updated))
    }
}
