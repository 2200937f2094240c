/*
 * Hides the cancel sheet after cancellation, giving the same result as CancelStateCleared: a
 * hidden sheet with every other field at its default.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal object CancelledState : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            cancelBottomSheetState = State.OrderDetailsCancelState(
                isBottomSheetVisible = false,
            ),
        )
    }
}
