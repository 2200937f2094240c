/*
 * Stores the typed email, clears its error, and then recomputes whether the confirm button is
 * enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText

class EmailChangedReducer(
    private val intent: Intent.ChangeTextEmailIntent,
    private val model: RegistrationFormViewModel
) : (State) -> State {

    override fun invoke(currentState: State): State {
        return currentState.copy(
            emailState = currentState.emailState.copy(
                text = intent.text,
                error = UiText.EMPTY
            )
        ).let { newState ->
            newState.copy(isConfirmButtonEnable = model.checkFieldsValidation(newState))
        }
    }
}
