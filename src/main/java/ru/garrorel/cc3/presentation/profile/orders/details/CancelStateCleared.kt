/*
 * Hides the cancel bottom sheet and replaces the whole sheet state, so the typed reason and
 * confirm flag return to their defaults.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal object CancelStateCleared : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            cancelBottomSheetState = State.OrderDetailsCancelState(
                isBottomSheetVisible = false,
            ),
        )
    }
}
