/*
 * Marks the password field invalid by attaching the given error resource and setting the error
 * flag, leaving the entered text unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import ru.garrorel.cc3.presentation.base.utils.UiText

class PasswordErrorReducer(
    private val error: UiText.Resource
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            passwordTextFieldData = state.passwordTextFieldData.copy(
                supportingText = error,
                isError = true
            )
        )
    }
}
