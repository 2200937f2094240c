/*
 * Answers each dismiss-notification intent by emitting the pair that model.state builds from a new
 * HideBottomSheetFunction; the intent is only cast, never read, and another type throws.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector

class DismissNotificationCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: NotificationsViewModel,
) :
    FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {

        val intent = value as Intent.DismissDialogNotificationIntent
        collector.emit(model.state(HideBottomSheetFunction()))
    }


}
