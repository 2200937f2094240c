package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Builds a new OrderDetailsCancelState with the bottom sheet hidden and leaves every other State
 * field as it was.
 */
object SetCancelProcessingReducer : (State) -> State {
    override fun invoke(
        state: State
    ) = state.copy(
        cancelBottomSheetState = State.OrderDetailsCancelState(isBottomSheetVisible = false)
    )
}
