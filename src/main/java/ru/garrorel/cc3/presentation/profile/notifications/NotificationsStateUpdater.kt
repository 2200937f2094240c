/*
 * Stores the raw notification list from each loaded pair on the view model and drops the locale.
 * It runs in onEach, before the pair is mapped to state.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import java.util.Locale
import kotlin.Pair
import ru.garrorel.cc3.domain.base.entities.profile.Notification

internal class NotificationsStateUpdater(
    private val model: NotificationsViewModel,
) : suspend (Pair<List<Notification>, Locale>) -> Unit {

    override suspend fun invoke(localizedNotifications: Pair<List<Notification>, Locale>) {
        val (notifications, _) = localizedNotifications
        model._notifications = notifications
    }
}
