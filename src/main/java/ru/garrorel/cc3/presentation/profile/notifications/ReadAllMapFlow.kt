/*
 * Adapts read-all click intents into state-update and effect pairs; `ReadAllMapCollector` applies
 * `MarkReadStateMapper` once per upstream emission.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReadAllMapFlow(
    private val upstream: Flow<Intent.ClickActionReadAllIntent?>,
    private val model: NotificationsViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect?>>> {
    /**
     * Each collect call starts a new upstream collection, wrapping the caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>) =
        upstream.collect(ReadAllMapCollector(collector, model))
}
