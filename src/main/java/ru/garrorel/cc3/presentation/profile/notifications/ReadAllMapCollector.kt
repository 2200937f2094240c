package ru.garrorel.cc3.presentation.profile.notifications

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

/** Turns a "read all" click into the matching state update. */
internal class ReadAllMapCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>,
    private val model: NotificationsViewModel,
) : FlowCollector<Intent.ClickActionReadAllIntent?> {
    /**
     * The intent value, null included, is ignored; every emission applies MarkReadStateMapper once.
     */
    override suspend fun emit(value: Intent.ClickActionReadAllIntent?) =
        collector.emit(model.state(MarkReadStateMapper))
}
