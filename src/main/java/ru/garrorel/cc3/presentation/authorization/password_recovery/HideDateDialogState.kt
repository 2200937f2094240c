/*
 * Reducer that closes the date dialog; the chosen millis stay untouched.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

object HideDateDialogState : (State) -> State {

    override fun invoke(state: State) = state.copy(
        dateDialogState = state.dateDialogState.copy(
            isVisible = false
        )
    )

}
