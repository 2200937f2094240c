/*
 * Answers each country-block click by emitting the result of model.effect(NavigateToCountries) to
 * the downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickCountryIntentCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> (State), List<State.() -> (Effect)>>>,
    private val model: RegistrationNewStep1ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other intent type throws ClassCastException here, so upstream must send only this
        // intent.
        value as Intent.ClickBlockGetCountryIntent

        model.effect(NavigateToCountries).apply { downstream.emit(this) }
    }
}
