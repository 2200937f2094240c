/*
 * Restores the timer to TIMER_DURATION_SECONDS, leaving every other State field unchanged.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

object ResetTimerReducer : (State) -> State {

    override fun invoke(state: State): State = state.copy(
        timer = CodePasswordRecoveryViewModel.TIMER_DURATION_SECONDS
    )
}
