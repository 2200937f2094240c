/*
 * Reducer that sets the date dialog visible, keeping its other dialog fields and the rest of the
 * state unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

object ShowDateDialogUpdate : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            dateDialogState = currentState.dateDialogState.copy(
                isVisible = true
            )
        )
    }

}
