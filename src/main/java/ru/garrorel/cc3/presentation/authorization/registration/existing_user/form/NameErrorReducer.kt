/*
 * Reducer that sets the name field's error, leaving its text and the rest of the state unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class NameErrorReducer(private val error: UiText.Resource) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(nameState = state.nameState.copy(error = error))
    }
}
