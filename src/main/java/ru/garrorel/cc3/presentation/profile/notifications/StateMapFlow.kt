/*
 * Turns (notifications, locale) pairs from upstream into state-update pairs through
 * `StateMapCollector`, one update per loaded pair.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import java.util.Locale

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Notification

/**
 * Its effect lists hold non-null lambdas, and the covariant `Pair` and `List` let it feed
 * collectors expecting nullable effects, as `LatestFlatMapTransform` does.
 */
internal class StateMapFlow(
    private val upstream: Flow<Pair<List<Notification>, Locale>>,
    private val model: NotificationsViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) =
        upstream.collect(StateMapCollector(collector, model))
}
