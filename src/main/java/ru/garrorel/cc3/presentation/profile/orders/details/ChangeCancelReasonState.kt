package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Tracks the typed cancel reason. An empty reason disables confirm; "x" enables it.
 */
internal class ChangeCancelReasonState(
    private val viewModel: OrderDetailsViewModel,
    private val intent: Intent.ChangeTextCancelReasonIntent,
) : (State) -> State {
    override fun invoke(state: State): State {
        // The cancel sheet is taken from the view model's current state, not from the reduced one
        return state.copy(
            cancelBottomSheetState = viewModel.currentState.cancelBottomSheetState
                .copy(reasonText = intent.reason, isConfirmEnable = intent.reason.isNotEmpty()),
        )
    }
}
