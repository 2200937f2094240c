/*
 * Maps each click intent to a state update that opens the bottom sheet showing the clicked
 * notification's title and message.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Notification

class ClickItemCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: NotificationsViewModel
) :
    FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // The intent's index selects from model._notifications; a non-click intent fails the cast
        // with a ClassCastException.
        val notification: Notification =
            (value as Intent.ClickItemNotificationIntent).run { model._notifications[this.index] }

        val bottomSheetState = State.NotificationBottomSheetState(
            true, notification.title, notification.message
        )

        collector.emit(model.state(BottomSheetStateFunction(bottomSheetState)))
    }
}
