/*
 * Wraps a downstream collector so that every back-click intent emits exactly one
 * `model.effect(NavigateBackEffectMapper)` pair, whatever its value, null included.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

/** Turns a back-button click into the matching effect. */
internal class EffectMapCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>,
    private val model: NotificationsViewModel,
) : FlowCollector<Intent.ClickBackAppBarIntent?> {
    /**
     * The pair is built by the view model, not here.
     */
    override suspend fun emit(value: Intent.ClickBackAppBarIntent?) =
        collector.emit(model.effect(NavigateBackEffectMapper))
}
