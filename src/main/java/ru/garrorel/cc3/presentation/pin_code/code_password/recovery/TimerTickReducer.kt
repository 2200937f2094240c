/*
 * Writes each countdown tick into State's timer field.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

class TimerTickReducer(
    private val timeRemaining: Int
) : (State) -> State {

    /**
     * For example, 5 leaves the button disabled; only 0 enables it.
     */
    override fun invoke(state: State): State = state.copy(
        timer = timeRemaining,
        isButtonEnable = timeRemaining == 0
    )
}
