/*
 * Sets the email field's error to the given resource text and leaves the typed text and every
 * other field unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText

class EmailErrorReducer(private val error: UiText.Resource) : (State) -> State {

    override fun invoke(currentState: State): State {
        return currentState.copy(
            emailState = currentState.emailState.copy(
                error = error
            )
        )
    }
}
