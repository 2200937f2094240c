/*
 * Closes the delete dialog by resetting its state to a fresh DialogState.
 */
package ru.garrorel.cc3.presentation.cart.details

object HideDeleteDialogStateUpdate : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            deleteDialogState = State.DialogState(),
        )
    }
}
