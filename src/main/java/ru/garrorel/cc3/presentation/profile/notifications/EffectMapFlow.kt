/*
 * Adapts a flow of back-click intents into state-update and effect pairs by passing each upstream
 * emission through `EffectMapCollector`.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EffectMapFlow(
    private val upstream: Flow<Intent.ClickBackAppBarIntent?>,
    private val model: NotificationsViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect?>>> {

    /**
     * Each collect call starts a new upstream collection, wrapping the caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>) =
        upstream.collect(EffectMapCollector(collector, model))
}
