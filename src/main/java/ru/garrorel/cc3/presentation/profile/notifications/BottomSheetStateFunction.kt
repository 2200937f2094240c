/*
 * Replaces the notification bottom sheet state with the instance passed at construction, leaving
 * other fields unchanged.
 */
package ru.garrorel.cc3.presentation.profile.notifications

internal class BottomSheetStateFunction(
    private val bottomSheetState: State.NotificationBottomSheetState
) : (State) -> State {

    override fun invoke(state: State) =
        state.copy(
            notificationBottomSheetState = bottomSheetState
        )
}
