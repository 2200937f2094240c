/*
 * Reducer that picks the sale reason in the cancel sheet.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Selects the sale reason only; the text input stays hidden and confirm is enabled.
 */
internal object CancelItemSaleStateChange : (State) -> State {
    /**
     * A new sheet state replaces the old one, so a reason chosen earlier is cleared.
     */
    override fun invoke(state: State): State = state.copy(
        cancelBottomSheetState = State.OrderDetailsCancelState(
            isBottomSheetVisible = true,
            isSale = true,
            isConfirmEnable = true,
        ),
    )
}
