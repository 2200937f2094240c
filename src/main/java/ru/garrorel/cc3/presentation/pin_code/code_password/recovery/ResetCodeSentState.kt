/*
 * Reducer that enables the button and leaves every other field unchanged.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

object ResetCodeSentState : (State) -> State {
    override fun invoke(state: State): State = state.copy(isButtonEnable = true)
}
