/*
 * Sets the given error on the name state, leaving its text and the rest of the state unchanged.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class SurnameErrorReducer(
    private val error: UiText,
) : (State) -> State {
    override fun invoke(oldState: State): State = oldState.copy(
        nameState = oldState.nameState.copy(error = error),
    )
}
