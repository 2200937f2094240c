/*
 * Reducer that replaces the state's list with view objects dated in the given locale. It shows the
 * action button only when at least one notification exists.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import java.util.Locale
import ru.garrorel.cc3.domain.base.entities.profile.Notification
import ru.garrorel.cc3.domain.base.extensions.toFormatter

internal class ToNotificationsState(
    private val locale: Locale,
    private val notifications: List<Notification>,
    private val model: NotificationsViewModel,
) : (State) -> State {

    override fun invoke(state: State): State {
        // The formatter is rebuilt on each invocation from the shared pattern and this locale.
        val notificationsFormatter = NotificationsViewModel.DATE_PATTERN.toFormatter(locale)
        return state.copy(
            notifications = with(model) { notifications.map { it.toObject(notificationsFormatter) } },
            isActionButtonVisible = notifications.isNotEmpty(),
        )
    }
}
