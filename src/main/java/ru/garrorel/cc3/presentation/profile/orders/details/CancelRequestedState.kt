/*
 * Opens the cancel bottom sheet with a fresh sheet state.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal object CancelRequestedState : (State) -> State {
    override fun invoke(state: State): State {
        // Because the sheet state is new, a previously typed reason and the confirm flag fall back
        // to their constructor defaults.
        return state.copy(
            cancelBottomSheetState = State.OrderDetailsCancelState(
                isBottomSheetVisible = true,
            ),
        )
    }
}
