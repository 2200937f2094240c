/*
 * Marks the email field with the duplicate-email error resource. The email text,
 * isNextButtonEnable and the rest of the state stay as they were.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

object EmailDuplicateErrorReducer : (State) -> State {
    override fun invoke(prevState: State): State =
        prevState.copy(
            emailState = prevState.emailState.copy(
                error = UiText(R.string.registration_step1_error_email_duplicate)
            )
        )
}
