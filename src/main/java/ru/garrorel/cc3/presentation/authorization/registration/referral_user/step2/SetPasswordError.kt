/*
 * Marks the password field invalid and shows the given resource text below it, keeping the typed
 * text. ApplyPasswordText clears this on the next edit.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class SetPasswordError(
    private val error: UiText.Resource
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            passwordTextFieldData = state.passwordTextFieldData.copy(
                isError = true, supportingText = error
            )
        )
    }
}
