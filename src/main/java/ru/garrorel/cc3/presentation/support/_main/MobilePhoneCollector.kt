/*
 * Turns each mobile-phone block click into the view model's dial-action result and forwards it
 * downstream, but only when a mobile phone is stored in the current state.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

class MobilePhoneCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: SupportViewModel,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any value of another type throws ClassCastException here.
        val intent = value as Intent.ClickBlockMobilePhoneIntent
        if (model.currentState.mobilePhone.isNotEmpty()) {
            val snapshot = model.effect(DialMobilePhoneAction(model))
            collector.emit(snapshot)
        }
    }
}
