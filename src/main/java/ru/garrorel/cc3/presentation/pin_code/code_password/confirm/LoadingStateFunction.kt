/*
 * Reducer that swaps in the loading cover and leaves the other state fields unchanged.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

internal object LoadingStateFunction : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(coverState = State.CoverState.Loading)
}
