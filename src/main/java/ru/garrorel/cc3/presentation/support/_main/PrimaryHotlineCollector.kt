/*
 * Turns each primary-hotline block click into the view model's dial-action result and forwards it
 * downstream; when the stored primary hotline is empty, nothing is emitted.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

class PrimaryHotlineCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: SupportViewModel,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any value of another type throws ClassCastException here.
        val intent = value as Intent.ClickBlockPrimaryHotlineIntent
        if (model.currentState.primaryHotline.isNotEmpty()) {
            val snapshot = model.effect(DialPrimaryHotlineAction(model))
            collector.emit(snapshot)
        }
    }
}
