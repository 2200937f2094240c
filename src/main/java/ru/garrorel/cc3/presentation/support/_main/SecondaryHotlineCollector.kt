/*
 * Turns each secondary-hotline block click into the view model's dial-action result and forwards
 * it downstream; when the stored secondary hotline is empty, nothing is emitted.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

class SecondaryHotlineCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: SupportViewModel,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any value of another type throws ClassCastException here.
        val intent = value as Intent.ClickBlockSecondaryHotlineIntent
        if (model.currentState.secondaryHotline.isNotEmpty()) {
            val snapshot = model.effect(DialSecondaryHotlineAction(model))
            collector.emit(snapshot)
        }
    }
}
