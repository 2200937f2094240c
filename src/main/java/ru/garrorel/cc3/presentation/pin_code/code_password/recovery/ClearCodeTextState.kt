/*
 * Reducer that empties the code, disables the button and sets coverState to null.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

object ClearCodeTextState : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            code = "",
            isButtonEnable = false,
            coverState = null
        )
    }
}
