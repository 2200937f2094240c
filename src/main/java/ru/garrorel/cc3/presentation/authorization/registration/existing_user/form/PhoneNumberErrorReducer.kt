/*
 * Sets the phone field's error from a string resource id wrapped in UiText, and the typed text
 * stays as it is.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText

class PhoneNumberErrorReducer(private val errorText: Int) : (State) -> State {

    override fun invoke(currentState: State): State {
        return currentState.copy(
            phoneNumberState = currentState.phoneNumberState.copy(
                error = UiText(errorText)
            )
        )
    }
}
