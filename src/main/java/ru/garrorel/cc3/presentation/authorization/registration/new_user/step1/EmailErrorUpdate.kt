/*
 * Reducer that sets the email field's error to the given resource text, leaving the typed email
 * and all other fields unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

class EmailErrorUpdate(
    private val error: UiText.Resource
) : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            emailState = currentState.emailState.copy(
                error = error
            )
        )
    }
}
