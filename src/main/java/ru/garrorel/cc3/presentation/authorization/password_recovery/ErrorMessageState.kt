/*
 * Reducer that puts the given resource into the email error text only.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import ru.garrorel.cc3.presentation.base.utils.UiText

class ErrorMessageState(private val error: UiText.Resource) : (State) -> State {

    override fun invoke(state: State) = state.copy(emailErrorText = error)
}
