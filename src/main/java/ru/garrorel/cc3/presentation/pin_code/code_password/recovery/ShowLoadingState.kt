/*
 * Reducer that sets the Loading cover and leaves all other fields unchanged.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

object ShowLoadingState : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            coverState = State.CoverState.Loading
        )
    }
}
