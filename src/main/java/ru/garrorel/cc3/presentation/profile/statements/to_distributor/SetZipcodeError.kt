/*
 * Reducer that puts a resource-backed error on the zipcode field and leaves its other data and the
 * rest of the state unchanged.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class SetZipcodeError(
    private val error: UiText.Resource
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(zipcodeState = state.zipcodeState.copy(error = error))
}
