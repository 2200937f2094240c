/*
 * Reducer that marks every notification view object in the current state as read and leaves the
 * other fields unchanged.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlin.collections.map

internal object MarkAllReadStateMapper : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            notifications = state.notifications.map { it.copy(isRead = true) },
        )
    }
}
