/*
 * Maps each back-click intent to the change that the view model builds from the navigate-back
 * effect, then forwards it downstream.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector

class BackClickCollector<T: Intent>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: MyConsultantsViewModel
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other intent type throws ClassCastException here.
        val intent = value as Intent.ClickActionBackIntent
        val change = model.effect(NavigateBackEffectProvider)
        collector.emit(change)
    }
}
