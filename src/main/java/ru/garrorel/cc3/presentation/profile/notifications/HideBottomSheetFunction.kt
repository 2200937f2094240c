/*
 * Replaces the bottom sheet state with a freshly constructed default instance and keeps every
 * other field.
 */
package ru.garrorel.cc3.presentation.profile.notifications

internal class HideBottomSheetFunction : (State) -> State {
    override fun invoke(state: State) = state.copy(
        notificationBottomSheetState = State.NotificationBottomSheetState()
    )
}
