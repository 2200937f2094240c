/*
 * Reducer that picks the change-order reason in the cancel sheet.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Selects the change-order reason only; the text input stays hidden and confirm is enabled.
 */
internal object CancelItemChangeOrderStateChange : (State) -> State {
    /**
     * A new OrderDetailsCancelState replaces the whole sheet state, so fields not set here take
     * their defaults.
     */
    override fun invoke(state: State): State = state.copy(
        cancelBottomSheetState = State.OrderDetailsCancelState(
            isBottomSheetVisible = true,
            isChangeOrder = true,
            isConfirmEnable = true,
        ),
    )
}
