/*
 * Marks the surname, name, phone and birthday fields as invalid in one update, keeping their text
 * and removing the cover, while email is left untouched.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class FieldErrorsUpdate(private val model: RegistrationFormViewModel) : (State) -> State {
    override fun invoke(current: State): State {
        // Each field's text is taken from model.currentState, not from current, so any text that
        // differs in current is replaced by the model's.
        return current.copy(
            surnameState = State.TextFieldState(
                text = model.currentState.surnameState.text,
                error = UiText(R.string.registration_step1_error_text_field)
            ),
            nameState = State.TextFieldState(
                text = model.currentState.nameState.text,
                error = UiText(R.string.registration_step1_error_text_field)
            ),
            phoneNumberState = State.TextFieldState(
                text = model.currentState.phoneNumberState.text,
                error = UiText(R.string.registration_step1_error_phone_field)
            ),
            birthdayState = State.TextFieldState(
                text = model.currentState.birthdayState.text,
                error = UiText(R.string.registration_step1_error_text_field)
            ),
            coverState = null
        )
    }
}
