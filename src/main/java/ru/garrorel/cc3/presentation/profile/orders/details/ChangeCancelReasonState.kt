package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Tracks the typed cancel reason. An empty reason sets hasReason to false; "x" sets it to true.
 */
internal class ChangeCancelReasonState(
    private val viewModel: OrderDetailsViewModel,
    private val intent: Intent.ChangeTextCancelReasonIntent,
) : (State) -> State {
    override fun invoke(state: State): State {
        // The cancel sheet is taken from the view model's current state, not from the reduced one
        return state.copy(
            cancelBottomSheetState = viewModel.currentState.cancelBottomSheetState
                .copy(reason = intent.reason, hasReason = intent.reason.isNotEmpty()),
        )
    }
}
