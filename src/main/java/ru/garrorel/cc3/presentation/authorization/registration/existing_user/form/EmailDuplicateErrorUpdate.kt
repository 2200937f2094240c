/*
 * Marks the email field with a duplicate-email error and clears the cover, leaving the other
 * fields as they are.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class EmailDuplicateErrorUpdate(private val model: RegistrationFormViewModel) : (State) -> State {
    override fun invoke(current: State): State {
        return current.copy(
            emailState = State.TextFieldState(
                text = model.currentState.emailState.text,
                error = UiText(R.string.registration_form_error_email_duplicate)
            ),
            coverState = null
        )
    }
}
