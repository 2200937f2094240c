/*
 * Sets the phone-number field error to a UiText built from errorText. The field text and every
 * other state field stay unchanged.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class PhoneNumberErrorStateUpdate(
    private val errorText: Int
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            phoneNumberState = state.phoneNumberState.copy(
                error = UiText(errorText)
            )
        )
    }
}
