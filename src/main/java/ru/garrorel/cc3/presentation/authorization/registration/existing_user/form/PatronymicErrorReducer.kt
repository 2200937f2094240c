/*
 * Reducer that sets the patronymic field's error, leaving its text and the rest of the state
 * unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class PatronymicErrorReducer(private val error: UiText.Resource) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(patronymicState = state.patronymicState.copy(error = error))
    }
}
