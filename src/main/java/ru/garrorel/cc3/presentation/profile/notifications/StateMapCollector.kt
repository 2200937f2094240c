package ru.garrorel.cc3.presentation.profile.notifications

import java.util.Locale

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Notification

/** Maps loaded notifications and locale to a state update. */
internal class StateMapCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: NotificationsViewModel,
) : FlowCollector<Pair<List<Notification>, Locale>> {
    override suspend fun emit(value: Pair<List<Notification>, Locale>) {
        val (notifications, locale) = value
        // Each (notifications, locale) pair yields exactly one state update;
        // ToNotificationsState takes the locale before the list, the reverse of the pair.
        collector.emit(model.state(ToNotificationsState(locale, notifications, model)))
    }
}
