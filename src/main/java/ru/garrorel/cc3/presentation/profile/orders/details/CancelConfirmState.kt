/*
 * Opens the cancel bottom sheet with confirm enabled, replacing the whole sheet state with a fresh
 * one.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal object CancelConfirmState : (State) -> State {
    override fun invoke(state: State): State {
        // Building a new OrderDetailsCancelState rather than copying resets reasonText and the
        // other omitted fields to their constructor defaults.
        return state.copy(
            cancelBottomSheetState = State.OrderDetailsCancelState(
                isBottomSheetVisible = true,
                isConfirmEnable = true,
            ),
        )
    }
}
