/*
 * Reducer that wraps the given string resource id in UiText and sets it as the phone error,
 * keeping the typed number.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

class PhoneErrorUpdate(
    private val errorText: Int
) : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            phoneNumberState = currentState.phoneNumberState.copy(
                error = UiText(errorText)
            )
        )
    }
}
