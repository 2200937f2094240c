/*
 * Returns a copy of the state whose cover is Loading.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

internal object LoadingStateMapper : (State) -> State {

    override fun invoke(state: State): State = state.copy(coverState = State.CoverState.Loading)
}
