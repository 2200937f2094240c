/*
 * Reducer that puts a resource-backed error on the IIN field and leaves its text and the other
 * state untouched.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class SetIinCodeError(
    private val error: UiText.Resource
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(iinCodeState = state.iinCodeState.copy(error = error))
}
