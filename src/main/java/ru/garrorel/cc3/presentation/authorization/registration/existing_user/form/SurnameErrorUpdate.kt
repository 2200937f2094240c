/*
 * Puts the given resource error on the surname field, keeping its text and leaving the confirm
 * button flag unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class SurnameErrorUpdate(private val error: UiText.Resource) : (State) -> State {
    override fun invoke(current: State): State {
        return current.copy(
            surnameState = current.surnameState.copy(error = error)
        )
    }
}
